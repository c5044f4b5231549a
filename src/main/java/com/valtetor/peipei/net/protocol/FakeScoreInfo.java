/*
 * Carries five integer fields as one sequence: readFrom decodes them and writeTo encodes them in
 * the same order. dump renders them as indented text, and toString returns that text. Both call
 * toString on each field, so a record whose fields were never assigned or read throws
 * NullPointerException there.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class FakeScoreInfo {
  /**
   * BigInteger holds the decoded integer at full size, with no int or long overflow.
   */
  public BigInteger uid;
  public BigInteger fakeScoreInc;
  public BigInteger fgGoldCoin;
  public BigInteger fakeAuthScoreInc;
  public BigInteger revInt2;

  public void readFrom(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
    // Each read takes the next element, so fields are matched only by position and this order must
    // match writeTo exactly.
    int markPos = is.beginSequence();
    uid = is.readInteger();
    fakeScoreInc = is.readInteger();
    fgGoldCoin = is.readInteger();
    fakeAuthScoreInc = is.readInteger();
    revInt2 = is.readInteger();
    is.endSequence(markPos);
  }

  public void writeTo(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
    int markPos = os.beginSequence();
    os.writeInteger(uid);
    os.writeInteger(fakeScoreInc);
    os.writeInteger(fgGoldCoin);
    os.writeInteger(fakeAuthScoreInc);
    os.writeInteger(revInt2);
    os.endSequence(markPos);
  }

  public void dump(PrintStream ps) {
    dump(ps, 0);
  }

  /**
   * Fields get indentLevel + 2 spaces and the closing brace gets indentLevel. With indentLevel 4
   * the fields start after six spaces and the brace after four, so a caller can nest this block
   * inside its own dump.
   */
  public void dump(PrintStream ps, int indentLevel) {
    int i;

    ps.println('{' + " -- " + "SEQUENCE" + " --");
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("uid = ");
    ps.print(uid.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("fakescoreinc = ");
    ps.print(fakeScoreInc.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("fggoldcoin = ");
    ps.print(fgGoldCoin.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("fakeauthscoreinc = ");
    ps.print(fakeAuthScoreInc.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("revint2 = ");
    ps.print(revInt2.toString());
    ps.println();
    for (i = 0; i < indentLevel; ++i) {
      ps.print(' ');
    }
    ps.print('}');
  }

  @Override
  public String toString() {
    // The PrintStream is closed before the buffer is read, so all printed text is flushed into it.
    // The bytes become a string in the platform default charset.
    java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

/*
 * Holds one recharge entry as four integers in a sequence. readFrom decodes and writeTo encodes
 * them in the order uid, cny, rechargeTime, goldCoin. dump prints the same fields as indented
 * text, and toString returns it.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class RechargeInfo {
  public BigInteger uid;
  public BigInteger cny;
  /**
   * Stored as a plain integer; the code attaches no unit and does no conversion.
   */
  public BigInteger rechargeTime;
  public BigInteger goldCoin;

  public void readFrom(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
    int markPos = is.beginSequence();
    uid = is.readInteger();
    cny = is.readInteger();
    rechargeTime = is.readInteger();
    goldCoin = is.readInteger();
    is.endSequence(markPos);
  }

  public void writeTo(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
    int markPos = os.beginSequence();
    os.writeInteger(uid);
    os.writeInteger(cny);
    os.writeInteger(rechargeTime);
    os.writeInteger(goldCoin);
    os.endSequence(markPos);
  }

  public void dump(PrintStream ps) {
    dump(ps, 0);
  }

  /**
   * With indentLevel 0 and uid 7, the second printed line is "  uid = 7,": two spaces, the label,
   * the decimal value and a comma.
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
    ps.print("cny = ");
    ps.print(cny.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("rechargetime = ");
    ps.print(rechargeTime.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("goldcoin = ");
    ps.print(goldCoin.toString());
    ps.println();
    for (i = 0; i < indentLevel; ++i) {
      ps.print(' ');
    }
    ps.print('}');
  }

  @Override
  public String toString() {
    // dump writes into an in-memory buffer, and closing the stream flushes it before the bytes are
    // turned into a string.
    java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

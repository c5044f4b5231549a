/*
 * Pairs a user id with a grade id as a two-integer sequence. Its decode, encode, text-dump and
 * toString methods all follow the same field order.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class GradeInfo {
  // 用户UID
  public BigInteger uid;
  // 级位ID
  public BigInteger gradeId;

  public void readFrom(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
    // uid comes first and gradeId second on both the read and the write side. Swapping one side
    // alone would silently exchange the two values.
    int markPos = is.beginSequence();
    uid = is.readInteger();
    gradeId = is.readInteger();
    is.endSequence(markPos);
  }

  public void writeTo(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
    int markPos = os.beginSequence();
    os.writeInteger(uid);
    os.writeInteger(gradeId);
    os.endSequence(markPos);
  }

  public void dump(PrintStream ps) {
    dump(ps, 0);
  }

  /**
   * Prints the uid line with a trailing comma and the gradeid line without one, since it is the
   * last field.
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
    ps.print("gradeid = ");
    ps.print(gradeId.toString());
    ps.println();
    for (i = 0; i < indentLevel; ++i) {
      ps.print(' ');
    }
    ps.print('}');
  }

  @Override
  public String toString() {
    java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

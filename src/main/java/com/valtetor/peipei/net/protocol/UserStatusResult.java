/*
 * Carries a return code, a message, a uid and a user status as one ASN sequence. readFields
 * assigns the four public fields in the order that writeFields emits them, between paired begin
 * and end calls. printIndented lays the fields out one per line inside braces; print starts it at
 * indent zero, and toString gathers its output into a string.
 */
package com.valtetor.peipei.net.protocol;

public class UserStatusResult {
  public java.math.BigInteger retCode;
  public byte[] retMsg;
  public java.math.BigInteger uid;
  public java.math.BigInteger userStatus;

  public void readFields(com.asn.codec.AsnDecoder rdata)
    throws com.asn.codec.AsnException
  {
    int tmp_query = rdata.beginSequence();

    retCode = rdata.readInteger();
    retMsg = rdata.readBytes();
    // uid and userStatus are both integers read back to back, so swapping them here or in
    // writeFields would silently exchange their values instead of failing.
    uid = rdata.readInteger();
    userStatus = rdata.readInteger();

    rdata.endSequence(tmp_query);
  }

  public void writeFields(com.asn.codec.AsnEncoder wdata)
    throws com.asn.codec.AsnException
  {
    int last_pos = wdata.beginSequence();
    wdata.writeInteger(retCode);
    wdata.writeBytes(retMsg);
    wdata.writeInteger(uid);
    wdata.writeInteger(userStatus);
    wdata.endSequence(last_pos);
  }

  public void print(java.io.PrintStream ps) {
    printIndented(ps, 0);
  }

  /**
   * Worked example: at indent 0 the four fields each take a 2-space-indented line, and only the
   * last, userstatus, ends without a comma.
   */
  public void printIndented(java.io.PrintStream ps, int indent) {
    int i;
    ps.println("{ -- SEQUENCE --");
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("retcode = ");
      ps.print(retCode.toString());
    ps.println(',');
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("retmsg = ");
      ps.print(com.asn.util.ByteFormat.format(retMsg));
    ps.println(',');
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("uid = ");
      ps.print(uid.toString());
    ps.println(',');
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("userstatus = ");
      // All three integer fields are printed through toString and must be non-null first.
      ps.print(userStatus.toString());
    ps.println();
    for(i=0;i<indent;++i) ps.print(' ');
    ps.print('}');
  }

  @Override
  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}

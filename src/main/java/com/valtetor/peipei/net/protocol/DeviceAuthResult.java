/*
 * Carries a return code, message, uid and device id as one ASN sequence. readFields fills the four
 * public fields from a decoder, and writeFields emits them in the identical order, so each
 * method's output matches what the other expects. printIndented renders the same fields as text,
 * and toString captures that text as a string.
 */
package com.valtetor.peipei.net.protocol;

public class DeviceAuthResult {
  public java.math.BigInteger retCode;
  public byte[] retMsg;
  public java.math.BigInteger uid;
  public byte[] deviceId;

  public void readFields(com.asn.codec.AsnDecoder rdata)
    throws com.asn.codec.AsnException
  {
    int tmp_query = rdata.beginSequence();

    retCode = rdata.readInteger();
    retMsg = rdata.readBytes();
    // uid and deviceId follow retCode and retMsg; adding or reordering a field here needs the same
    // change in writeFields, because fields are matched by position.
    uid = rdata.readInteger();
    deviceId = rdata.readBytes();

    rdata.endSequence(tmp_query);
  }

  public void writeFields(com.asn.codec.AsnEncoder wdata)
    throws com.asn.codec.AsnException
  {
    int last_pos = wdata.beginSequence();
    wdata.writeInteger(retCode);
    wdata.writeBytes(retMsg);
    wdata.writeInteger(uid);
    wdata.writeBytes(deviceId);
    wdata.endSequence(last_pos);
  }

  public void print(java.io.PrintStream ps) {
    printIndented(ps, 0);
  }

  /**
   * Both integer fields are printed through toString, so calling this before readFields or direct
   * assignment throws NullPointerException.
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
    ps.print("deviceid = ");
      ps.print(com.asn.util.ByteFormat.format(deviceId));
    // deviceid is the last entry, so its line ends with a bare newline rather than a comma.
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

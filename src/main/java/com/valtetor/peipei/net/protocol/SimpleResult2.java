/*
 * Decodes and encodes an integer return code followed by a byte-string message as one ASN
 * sequence. readFields and writeFields bracket the fields with paired begin and end calls and walk
 * them in the same order. printIndented formats both fields, and toString captures that
 * formatting.
 */
package com.valtetor.peipei.net.protocol;

// a simple sequence
public class SimpleResult2 {
  public java.math.BigInteger retCode;
  public byte[] retMsg;

  public void readFields(com.asn.codec.AsnDecoder rdata)
    throws com.asn.codec.AsnException
  {
    int tmp_query = rdata.beginSequence();

    retCode = rdata.readInteger();
    retMsg = rdata.readBytes();

    rdata.endSequence(tmp_query);
  }

  public void writeFields(com.asn.codec.AsnEncoder wdata)
    throws com.asn.codec.AsnException
  {
    int last_pos = wdata.beginSequence();
    wdata.writeInteger(retCode);
    wdata.writeBytes(retMsg);
    wdata.endSequence(last_pos);
  }

  public void print(java.io.PrintStream ps) {
    printIndented(ps, 0);
  }

  /**
   * With indent 0 the output is '{ -- SEQUENCE --', then each field after 2 spaces, then a closing
   * brace with no trailing newline.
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

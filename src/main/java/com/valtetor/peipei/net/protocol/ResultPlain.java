/*
 * Encodes and decodes an integer return code followed by a byte-string message as one ASN
 * sequence. readFields and writeFields must keep the same field order. printIndented formats both
 * fields inside braces, and toString routes that formatting into a string.
 */
package com.valtetor.peipei.net.protocol;

public class ResultPlain {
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
    // The last field ends with a bare newline instead of a comma, so a newly appended field must
    // take over this line, and the current one then needs a comma.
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

/*
 * Moves a return code, a message and a tipoff id between public fields and an ASN sequence.
 * readFields and writeFields handle the fields in one shared order inside paired sequence calls.
 * The text form comes from printIndented, and print and toString both build on it.
 */
package com.valtetor.peipei.net.protocol;

public class TipoffIdReplyResult {
  public java.math.BigInteger retCode;
  public byte[] retMsg;
  public java.math.BigInteger tipoffId;

  public void readFields(com.asn.codec.AsnDecoder rdata)
    throws com.asn.codec.AsnException
  {
    int tmp_query = rdata.beginSequence();

    retCode = rdata.readInteger();
    retMsg = rdata.readBytes();
    // Each read consumes the next field in sequence, so tipoffId is valid only when the sender
    // wrote retCode and retMsg first.
    tipoffId = rdata.readInteger();

    rdata.endSequence(tmp_query);
  }

  public void writeFields(com.asn.codec.AsnEncoder wdata)
    throws com.asn.codec.AsnException
  {
    int last_pos = wdata.beginSequence();
    wdata.writeInteger(retCode);
    wdata.writeBytes(retMsg);
    wdata.writeInteger(tipoffId);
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
    ps.println(',');
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("tipoffid = ");
      ps.print(tipoffId.toString());
    ps.println();
    // Worked example: at indent 2 the fields are padded by 4 spaces and the closing brace by 2.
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

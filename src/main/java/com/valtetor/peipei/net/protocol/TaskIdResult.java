/*
 * Carries a return code, a message and a task id through an ASN sequence. readFields fills the
 * three public fields in order, and writeFields writes them back in that same order, so each reads
 * the other's output. printIndented lists the fields as text, which print and toString reuse.
 */
package com.valtetor.peipei.net.protocol;

public class TaskIdResult {
  public java.math.BigInteger retCode;
  public byte[] retMsg;
  public java.math.BigInteger taskId;

  public void readFields(com.asn.codec.AsnDecoder rdata)
    throws com.asn.codec.AsnException
  {
    int tmp_query = rdata.beginSequence();

    retCode = rdata.readInteger();
    retMsg = rdata.readBytes();
    // taskId is read third, after the two common result fields; writeFields must keep it in the
    // same position.
    taskId = rdata.readInteger();

    rdata.endSequence(tmp_query);
  }

  public void writeFields(com.asn.codec.AsnEncoder wdata)
    throws com.asn.codec.AsnException
  {
    int last_pos = wdata.beginSequence();
    wdata.writeInteger(retCode);
    wdata.writeBytes(retMsg);
    wdata.writeInteger(taskId);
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
    ps.print("taskid = ");
      // retCode and taskId are printed through toString, so they must be non-null before any print
      // or toString call.
      ps.print(taskId.toString());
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

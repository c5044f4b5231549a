/*
 * Wraps a return code, a message and a nested RedPacketInfo in one ASN sequence. Decoding and
 * encoding take the three in the same order, and the nested part is handed to RedPacketInfo's own
 * decode and encode. The nested object is created up front, so readFields fills an existing
 * instance rather than allocating one.
 */
package com.valtetor.peipei.net.protocol;

public class RedPacketResult2 {
  public java.math.BigInteger retCode;
  public byte[] retMsg;
  public RedPacketInfo redPacket;

  {
    // Created at construction so readFields can decode straight into it; decoding again into the
    // same object overwrites it.
    redPacket = new RedPacketInfo();
  }

  public void readFields(com.asn.codec.AsnDecoder rdata)
    throws com.asn.codec.AsnException
  {
    int tmp_query = rdata.beginSequence();

    retCode = rdata.readInteger();
    retMsg = rdata.readBytes();
    redPacket.decode(rdata);

    rdata.endSequence(tmp_query);
  }

  public void writeFields(com.asn.codec.AsnEncoder wdata)
    throws com.asn.codec.AsnException
  {
    int last_pos = wdata.beginSequence();
    wdata.writeInteger(retCode);
    wdata.writeBytes(retMsg);
    redPacket.encode(wdata);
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
    ps.print("redpacket = ");
      // The nested text starts on the same line as 'redpacket = ', and indent + 2 lets the nested
      // printer indent relative to this field.
      redPacket.printIndented(ps,indent + 2);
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

/*
 * Holds an integer, a byte string and a second integer sent together as one ASN sequence. decode
 * and encode walk the fields in the same order, and dump and toString turn them into indented
 * text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class BroadcastKey {
  
  public java.math.BigInteger uid;
  public byte[] key;
  public java.math.BigInteger broadcastId;
  
  public BroadcastKey() {}
  
  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
  
    int fulllen = decoder.beginSequence();
    
    uid = decoder.readInteger();
    
    key = decoder.readBytes();
    
    // Read after the byte string; encode also writes broadcastId last, keeping both sides in step.
    broadcastId = decoder.readInteger();

    decoder.endSequence(fulllen);
  }

  public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
    int fulllen = encoder.beginSequence();
    
    encoder.writeInteger(uid);
    
    encoder.writeBytes(key);

    encoder.writeInteger(broadcastId);

    encoder.endSequence(fulllen);
  }

  public void dump(PrintStream out)
  {
    dump(out, 0);
  }

  /**
   * The key bytes are printed through ByteFormat.toText alongside the integers. uid and
   * broadcastId must be non-null because toString is called on them.
   */
  public void dump(PrintStream out, int level)
  {
    out.println("{ -- SEQUENCE --");
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("uid = ");
    out.print(uid.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("key = ");
    out.print(com.asn.util.ByteFormat.toText(key));
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("broadcastid = ");
    out.print(broadcastId.toString());
    out.println();
    for (int i = 0; i<level; i++) out.print(' ');
    out.print('}');
  }

  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

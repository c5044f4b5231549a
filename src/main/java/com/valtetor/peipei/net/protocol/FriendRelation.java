/*
 * Holds two integers as one ASN sequence, read and written in the same order, with a text form
 * from dump and toString.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class FriendRelation {
  
  public java.math.BigInteger selfUid;
  public java.math.BigInteger peerUid;
  
  public FriendRelation() {}
  
  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
  
    int fulllen = decoder.beginSequence();
    
    // selfUid comes first on the wire and peerUid second, and encode keeps the same order.
    selfUid = decoder.readInteger();
    
    peerUid = decoder.readInteger();

    decoder.endSequence(fulllen);
  }

  public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
    int fulllen = encoder.beginSequence();
    
    encoder.writeInteger(selfUid);
    
    encoder.writeInteger(peerUid);

    encoder.endSequence(fulllen);
  }

  public void dump(PrintStream out)
  {
    dump(out, 0);
  }

  /**
   * At level 2, as when nested inside another dump, the two field lines are indented four spaces
   * and the closing brace two.
   */
  public void dump(PrintStream out, int level)
  {
    out.println("{ -- SEQUENCE --");
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("selfuid = ");
    out.print(selfUid.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("peeruid = ");
    out.print(peerUid.toString());
    out.println();
    for (int i = 0; i<level; i++) out.print(' ');
    out.print('}');
  }

  /**
   * PrintStream and ByteArrayOutputStream.toString both use the platform default charset, so the
   * text comes back as it was printed.
   */
  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

/*
 * Holds three integers as one ASN sequence. decode and encode handle uid, albumId and photoId in
 * that order, and dump and toString show them as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class PhotoRef {
  
  public java.math.BigInteger uid;
  public java.math.BigInteger albumId;
  public java.math.BigInteger photoId;
  
  public PhotoRef() {}
  
  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
  
    int fulllen = decoder.beginSequence();
    
    uid = decoder.readInteger();
    
    // All three reads return integers, so order alone assigns them; changing it here without
    // changing encode would swap values silently.
    albumId = decoder.readInteger();
    
    photoId = decoder.readInteger();

    decoder.endSequence(fulllen);
  }

  public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
    int fulllen = encoder.beginSequence();
    
    encoder.writeInteger(uid);
    
    encoder.writeInteger(albumId);

    encoder.writeInteger(photoId);

    encoder.endSequence(fulllen);
  }

  public void dump(PrintStream out)
  {
    dump(out, 0);
  }

  /**
   * Each BigInteger field goes through toString, so all three must be set before dumping. At level
   * 0 the field lines are indented two spaces.
   */
  public void dump(PrintStream out, int level)
  {
    out.println("{ -- SEQUENCE --");
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("uid = ");
    out.print(uid.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("albumid = ");
    out.print(albumId.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("photoid = ");
    out.print(photoId.toString());
    out.println();
    for (int i = 0; i<level; i++) out.print(' ');
    out.print('}');
  }

  /**
   * Captures dump at level 0 in memory and returns it; no newline follows the closing brace.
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

/*
 * Pairs two integers in one ASN sequence; decode reads them and encode writes them in the same
 * order, and dump and toString give a readable text form.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class AlbumRef {
  
  public java.math.BigInteger uid;
  public java.math.BigInteger albumId;
  
  public AlbumRef() {}
  
  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
  
    // Both fields are integers, so nothing in the types would catch reading them in the wrong
    // order; uid and albumId would simply swap.
    int fulllen = decoder.beginSequence();
    
    uid = decoder.readInteger();
    
    albumId = decoder.readInteger();

    decoder.endSequence(fulllen);
  }

  public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
    int fulllen = encoder.beginSequence();
    
    encoder.writeInteger(uid);
    
    encoder.writeInteger(albumId);

    encoder.endSequence(fulllen);
  }

  public void dump(PrintStream out)
  {
    dump(out, 0);
  }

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
    out.println();
    // No newline follows the closing brace, so the caller decides what comes after it, as toString
    // does by returning the text as is.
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

/*
 * Holds an integer followed by three byte strings, exchanged as one ASN sequence. decode and
 * encode visit the fields in the same order. dump and toString produce an indented text view in
 * which each byte string passes through ByteFormat.toText.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GroupBadgeInfo {
  
  public java.math.BigInteger uid;
  public byte[] name;
  public byte[] badgePic;
  public byte[] notice;
  
  public GroupBadgeInfo() {}
  
  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
  
    int fulllen = decoder.beginSequence();
    
    uid = decoder.readInteger();
    
    // The three byte-string reads cannot be told apart by type, so their order alone maps wire
    // values to name, badgePic and notice.
    name = decoder.readBytes();
    
    badgePic = decoder.readBytes();
    
    notice = decoder.readBytes();

    decoder.endSequence(fulllen);
  }

  public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
    int fulllen = encoder.beginSequence();
    
    encoder.writeInteger(uid);
    
    encoder.writeBytes(name);

    encoder.writeBytes(badgePic);

    encoder.writeBytes(notice);

    encoder.endSequence(fulllen);
  }

  public void dump(PrintStream out)
  {
    dump(out, 0);
  }

  /**
   * Only uid must be non-null for dump, because its toString is called; the byte fields are handed
   * to ByteFormat.toText as they are.
   */
  public void dump(PrintStream out, int level)
  {
    out.println("{ -- SEQUENCE --");
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("uid = ");
    out.print(uid.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("name = ");
    out.print(com.asn.util.ByteFormat.toText(name));
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("badgepic = ");
    out.print(com.asn.util.ByteFormat.toText(badgePic));
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("notice = ");
    out.print(com.asn.util.ByteFormat.toText(notice));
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

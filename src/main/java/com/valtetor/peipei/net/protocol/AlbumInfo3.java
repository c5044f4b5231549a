/*
 * Carries an integer, a byte string, a second integer and a second byte string as one ASN
 * sequence. decode fills the public fields from an AsnDecoder, and encode writes them to an
 * AsnEncoder in the same order, so each value returns to the field it came from. dump renders the
 * fields as an indented text block, and toString returns that block as a string.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class AlbumInfo3 {

  public java.math.BigInteger uid;
  public byte[] albumName;
  public java.math.BigInteger accessLoyalty;
  public byte[] description;

  public AlbumInfo3() {
  }

  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {

    // The value from beginSequence goes back to endSequence after the last read, and the four
    // reads in between follow the order that encode writes.
    int fulllen = decoder.beginSequence();

    uid = decoder.readInteger();

    albumName = decoder.readBytes();

    accessLoyalty = decoder.readInteger();

    description = decoder.readBytes();

    decoder.endSequence(fulllen);
  }

  public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
    int fulllen = encoder.beginSequence();

    encoder.writeInteger(uid);

    encoder.writeBytes(albumName);

    encoder.writeInteger(accessLoyalty);

    encoder.writeBytes(description);

    encoder.endSequence(fulllen);
  }

  public void dump(PrintStream out) {
    dump(out, 0);
  }

  /**
   * Fields print at level plus two spaces and '}' at level spaces, so at level 0 fields start in
   * column 2 and the brace in column 0. Both BigInteger fields must be non-null, since toString is
   * called on each.
   */
  public void dump(PrintStream out, int level) {
    out.println("{ -- SEQUENCE --");
    for (int i = 0; i < level + 2; i++)
      out.print(' ');
    out.print("uid = ");
    out.print(uid.toString());
    out.println(',');
    for (int i = 0; i < level + 2; i++)
      out.print(' ');
    out.print("albumname = ");
    out.print(com.asn.util.ByteFormat.toText(albumName));
    out.println(',');
    for (int i = 0; i < level + 2; i++)
      out.print(' ');
    out.print("accessloyalty = ");
    out.print(accessLoyalty.toString());
    out.println(',');
    for (int i = 0; i < level + 2; i++)
      out.print(' ');
    out.print("desc = ");
    out.print(com.asn.util.ByteFormat.toText(description));
    out.println();
    for (int i = 0; i < level; i++)
      out.print(' ');
    out.print('}');
  }

  public String toString() {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

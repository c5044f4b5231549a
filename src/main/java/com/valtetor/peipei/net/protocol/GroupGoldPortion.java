/*
 * Holds four integers and a byte string sent as one ASN sequence. decode reads uid, toGroupId,
 * totalGoldCoin and portionNum in that order before the description bytes, and encode writes them
 * in the same order. dump and toString give an indented text form.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GroupGoldPortion {
  
  public java.math.BigInteger uid;
  public java.math.BigInteger toGroupId;
  public java.math.BigInteger totalGoldCoin;
  public java.math.BigInteger portionNum;
  public byte[] description;
  
  public GroupGoldPortion() {}
  
  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
  
    // Paired with endSequence below; the five reads between them must match the five writes in
    // encode.
    int fulllen = decoder.beginSequence();
    
    uid = decoder.readInteger();
    
    toGroupId = decoder.readInteger();
    
    totalGoldCoin = decoder.readInteger();
    
    portionNum = decoder.readInteger();
    
    description = decoder.readBytes();

    decoder.endSequence(fulllen);
  }

  public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
    int fulllen = encoder.beginSequence();
    
    encoder.writeInteger(uid);
    
    encoder.writeInteger(toGroupId);

    encoder.writeInteger(totalGoldCoin);

    // portionNum is written after totalGoldCoin. Both are integers, so swapping these two writes
    // would not be caught by type and would exchange the values.
    encoder.writeInteger(portionNum);

    encoder.writeBytes(description);

    encoder.endSequence(fulllen);
  }

  public void dump(PrintStream out)
  {
    dump(out, 0);
  }

  /**
   * At level 0 the output has seven lines: the opening line, five field lines indented two spaces,
   * each but the last ending with a comma, then '}' in column 0 with no trailing newline.
   */
  public void dump(PrintStream out, int level)
  {
    out.println("{ -- SEQUENCE --");
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("uid = ");
    out.print(uid.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("togroupid = ");
    out.print(toGroupId.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("totalgoldcoin = ");
    out.print(totalGoldCoin.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("portionnum = ");
    out.print(portionNum.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("desc = ");
    out.print(com.asn.util.ByteFormat.toText(description));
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

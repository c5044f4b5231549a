/*
 * Holds one gift record as public mutable fields and converts it to and from an ASN sequence
 * through the com.asn codec, plus a readable text dump. decode and encode walk the same fixed
 * order: id, createTime, from, fromNick, fromSex, to, toNick, toSex, the nested gift, giftNum,
 * giftDealStatus, revInt1 to revInt4, then revStr0 to revStr9. print renders that same order as an
 * indented block, and toString captures print's output as a String. GiftMessageList creates
 * instances while decoding its sequence and prints each one at a deeper indent.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Every field except gift starts null, and print calls toString on each BigInteger field, so all
 * fields must be set, by decode or by assignment, before printing.
 */
public class GiftMessage
{
  public BigInteger id;
  public BigInteger createTime;
  public BigInteger from;
  public byte[] fromNick;
  public BigInteger fromSex;
  public BigInteger to;
  public byte[] toNick;
  public BigInteger toSex;
  /**
   * Created together with the object because decode and encode call into it directly, with no null
   * check around either call.
   */
  public GiftSelectEvent gift = new GiftSelectEvent();
  public BigInteger giftNum;
  public BigInteger giftDealStatus;
  public BigInteger revInt1;
  public BigInteger revInt2;
  public BigInteger revInt3;
  public BigInteger revInt4;
  public byte[] revStr0;
  public byte[] revStr1;
  public byte[] revStr2;
  public byte[] revStr3;
  public byte[] revStr4;
  public byte[] revStr5;
  public byte[] revStr6;
  public byte[] revStr7;
  public byte[] revStr8;
  public byte[] revStr9;
  
  /**
   * Each read consumes the next element of the sequence, so the order here must match encode
   * exactly; reordering one side alone makes values land in the wrong fields. If a read throws
   * AsnException, fields read before it keep their new values and later ones keep their old ones.
   */
  public void decode(AsnDecoder in) throws AsnException
  {
    // The marker returned here is handed back to endSequence once the last field has been read.
    int pos = in.beginSequence();
    
    this.id = in.readInteger();
    
    this.createTime = in.readInteger();
    
    this.from = in.readInteger();
    
    this.fromNick = in.readOctetString();
    
    this.fromSex = in.readInteger();
    
    this.to = in.readInteger();
    
    this.toNick = in.readOctetString();
    
    this.toSex = in.readInteger();
    
    // The nested gift is read in place into the existing object, between toSex and giftNum.
    this.gift.decode(in);
    
    this.giftNum = in.readInteger();
    
    this.giftDealStatus = in.readInteger();
    
    this.revInt1 = in.readInteger();
    
    this.revInt2 = in.readInteger();
    
    this.revInt3 = in.readInteger();
    
    this.revInt4 = in.readInteger();
    
    this.revStr0 = in.readOctetString();
    
    this.revStr1 = in.readOctetString();
    
    this.revStr2 = in.readOctetString();
    
    this.revStr3 = in.readOctetString();
    
    this.revStr4 = in.readOctetString();
    
    this.revStr5 = in.readOctetString();
    
    this.revStr6 = in.readOctetString();
    
    this.revStr7 = in.readOctetString();
    
    this.revStr8 = in.readOctetString();
    
    this.revStr9 = in.readOctetString();
    
    in.endSequence(pos);
  }
  
  /**
   * Writes the fields in exactly decode's order; swapping two writes of the same type would still
   * encode, but decode would then assign the values to the wrong fields.
   */
  public void encode(AsnEncoder out) throws AsnException
  {
  	  int pos = out.beginSequence();
  	  
  	  out.writeInteger(this.id);
  	  
  	  out.writeInteger(this.createTime);
  	  
  	  out.writeInteger(this.from);
  	  
  	  out.writeOctetString(this.fromNick);
  	  
  	  out.writeInteger(this.fromSex);
  	  
  	  out.writeInteger(this.to);
  	  
  	  out.writeOctetString(this.toNick);
  	  
  	  out.writeInteger(this.toSex);
  	  
  	  // Written at the same position decode reads it, so the nested value stays between toSex and
  	  // giftNum.
  	  this.gift.encode(out);
  	  
  	  out.writeInteger(this.giftNum);
  	  
  	  out.writeInteger(this.giftDealStatus);
  	  
  	  out.writeInteger(this.revInt1);
  	  
  	  out.writeInteger(this.revInt2);
  	  
  	  out.writeInteger(this.revInt3);
  	  
  	  out.writeInteger(this.revInt4);
  	  
  	  out.writeOctetString(this.revStr0);
  	  
  	  out.writeOctetString(this.revStr1);
  	  
  	  out.writeOctetString(this.revStr2);
  	  
  	  out.writeOctetString(this.revStr3);
  	  
  	  out.writeOctetString(this.revStr4);
  	  
  	  out.writeOctetString(this.revStr5);
  	  
  	  out.writeOctetString(this.revStr6);
  	  
  	  out.writeOctetString(this.revStr7);
  	  
  	  out.writeOctetString(this.revStr8);
  	  
  	  out.writeOctetString(this.revStr9);
  	  
  	  out.endSequence(pos);
  }
  
  public void print(PrintStream p)
  {
    print(p, 0);
  }
  
  /**
   * Prints one field per line, each prefixed by indent plus two spaces and ended by a comma,
   * except revstr9, which ends with a bare newline; the closing brace gets indent spaces only. For
   * example, indent 0 gives '  id = ...,' lines and a final '}' in column 0, with no newline after
   * it.
   */
  public void print(PrintStream p, int indent)
  {
    // The header has no leading spaces because the caller has already placed the cursor, as
    // GiftMessageList.print does before calling this.
    p.println("{ -- SEQUENCE --");
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("id = ");
    // BigInteger fields are dereferenced here, so an instance whose fields were never set throws
    // NullPointerException.
    p.print(this.id.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("createtime = ");
    p.print(this.createTime.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("from = ");
    p.print(this.from.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("fromnick = ");
    // Byte-array fields are rendered through ByteFormat.format instead of being printed as raw
    // bytes.
    p.print(ByteFormat.format(this.fromNick));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("fromsex = ");
    p.print(this.fromSex.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("to = ");
    p.print(this.to.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("tonick = ");
    p.print(ByteFormat.format(this.toNick));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("tosex = ");
    p.print(this.toSex.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("gift = ");
    // The nested gift is indented by two more, so its own field lines sit one level deeper; the
    // comma follows its closing brace on the same line.
    this.gift.printIndented(p, indent + 2);
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("giftnum = ");
    p.print(this.giftNum.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("giftdealstatus = ");
    p.print(this.giftDealStatus.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revint1 = ");
    p.print(this.revInt1.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revint2 = ");
    p.print(this.revInt2.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revint3 = ");
    p.print(this.revInt3.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revint4 = ");
    p.print(this.revInt4.toString());
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr0 = ");
    p.print(ByteFormat.format(this.revStr0));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr1 = ");
    p.print(ByteFormat.format(this.revStr1));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr2 = ");
    p.print(ByteFormat.format(this.revStr2));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr3 = ");
    p.print(ByteFormat.format(this.revStr3));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr4 = ");
    p.print(ByteFormat.format(this.revStr4));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr5 = ");
    p.print(ByteFormat.format(this.revStr5));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr6 = ");
    p.print(ByteFormat.format(this.revStr6));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr7 = ");
    p.print(ByteFormat.format(this.revStr7));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr8 = ");
    p.print(ByteFormat.format(this.revStr8));
    p.println(',');
    for (int i4 = 0; i4 < indent + 2; i4++) {
      p.print(' ');
    }
    p.print("revstr9 = ");
    p.print(ByteFormat.format(this.revStr9));
    p.println();
    // The closing brace aligns with the caller's indent, not with the field lines.
    for (int i4 = 0; i4 < indent; i4++) {
      p.print(' ');
    }
    p.print('}');
  }
  
  @Override
  public String toString()
  {
    // baos.toString decodes the captured bytes with the platform default charset, the same one the
    // PrintStream used to write them.
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}

/*
 * Holds a summary record of latestTime, total, a list of gift messages and reserved integer and
 * byte-string slots, decoded from one ASN sequence. decode reads the fields in declared order and
 * lets GiftMessageList.decode consume the whole nested sequence of messages before the trailing
 * reserved fields are read. print renders the same order as an indented block, delegating the list
 * to GiftMessageList.print, and toString captures that output as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GiftSummary
{
  /**
   * Every BigInteger field starts null and print dereferences each one, so printing before decode
   * throws NullPointerException.
   */
  public BigInteger latestTime;
  public BigInteger total;
  /**
   * Created once and never replaced, so a second decode on the same instance appends the new
   * messages after the old ones while the other fields are overwritten.
   */
  public GiftMessageList giftDealList = new GiftMessageList();
  public BigInteger revInt0;
  public BigInteger revInt1;
  public BigInteger revInt2;
  public BigInteger revInt3;
  public byte[] revStr0;
  public byte[] revStr1;
  public byte[] revStr2;
  public byte[] revStr3;
  
  public void decode(AsnDecoder in) throws AsnException
  {
    int pos = in.beginSequence();
    
    this.latestTime = in.readInteger();
    
    this.total = in.readInteger();
    
    // The entire nested list sits between total and revInt0 in the stream, so it must be fully
    // consumed here before the reserved fields can be read.
    this.giftDealList.decode(in);
    
    this.revInt0 = in.readInteger();
    
    this.revInt1 = in.readInteger();
    
    this.revInt2 = in.readInteger();
    
    this.revInt3 = in.readInteger();
    
    this.revStr0 = in.readOctetString();
    
    this.revStr1 = in.readOctetString();
    
    this.revStr2 = in.readOctetString();
    
    this.revStr3 = in.readOctetString();
    
    in.endSequence(pos);
  }
  
  public void print(PrintStream p)
  {
    print(p, 0);
  }
  
  /**
   * Same layout as GiftMessage.print: each field line gets indent plus two spaces and a trailing
   * comma, the last field ends with a bare newline, and the closing brace gets indent spaces.
   */
  public void print(PrintStream p, int indent)
  {
    p.println("{ -- SEQUENCE --");
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("latesttime = ");
    p.print(this.latestTime.toString());
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("total = ");
    p.print(this.total.toString());
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("giftdeallist = ");
    // The list prints at indent plus two, so at indent 0 its elements start after four spaces and
    // its closing brace after two, with this line's comma right after that brace.
    this.giftDealList.print(p, indent + 2);
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("revint0 = ");
    p.print(this.revInt0.toString());
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("revint1 = ");
    p.print(this.revInt1.toString());
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("revint2 = ");
    p.print(this.revInt2.toString());
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("revint3 = ");
    p.print(this.revInt3.toString());
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("revstr0 = ");
    p.print(ByteFormat.format(this.revStr0));
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("revstr1 = ");
    p.print(ByteFormat.format(this.revStr1));
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("revstr2 = ");
    p.print(ByteFormat.format(this.revStr2));
    p.println(',');
    for (int i0 = 0; i0 < indent + 2; i0++) {
      p.print(' ');
    }
    p.print("revstr3 = ");
    p.print(ByteFormat.format(this.revStr3));
    p.println();
    for (int i0 = 0; i0 < indent; i0++) {
      p.print(' ');
    }
    p.print('}');
  }
  
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}

/*
 * Holds one record of ten fields, uid, createTime, intData, strData, three reserved integers and
 * three reserved byte strings, and converts it to and from an ASN sequence. decode and encode walk
 * the same fixed order, so the two must change together. RecordList3 creates instances while
 * decoding its sequence and prints each one through print at a deeper indent, and toString
 * captures print's output as a String.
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
 * All fields start null; print calls toString on each BigInteger field, so an instance must be
 * decoded or fully assigned before it is printed.
 */
public class ReceivedRedPacketItem
{
  public BigInteger uid;
  public BigInteger createTime;
  public BigInteger intData;
  public byte[] strData;
  public BigInteger revInt0;
  public BigInteger revInt1;
  public BigInteger revInt2;
  public byte[] revStr0;
  public byte[] revStr1;
  public byte[] revStr2;
  
  /**
   * Assigns each field as it is read; if a read throws AsnException, fields read before it keep
   * their new values and later ones keep their old ones.
   */
  public void decode(AsnDecoder in)
    throws AsnException
  {
    // The marker returned here is handed back to endSequence after the last field is read.
    int i = in.beginSequence();
    this.uid = in.readInteger();
    this.createTime = in.readInteger();
    this.intData = in.readInteger();
    this.strData = in.readOctetString();
    this.revInt0 = in.readInteger();
    this.revInt1 = in.readInteger();
    this.revInt2 = in.readInteger();
    this.revStr0 = in.readOctetString();
    this.revStr1 = in.readOctetString();
    this.revStr2 = in.readOctetString();
    in.endSequence(i);
  }
  
  /**
   * Writes the fields in exactly decode's order; swapping two writes of the same type would still
   * encode without error, but decode would then put the values into the wrong fields.
   */
  public void encode(AsnEncoder out)
    throws AsnException
  {
    int i = out.beginSequence();
    out.writeInteger(this.uid);
    out.writeInteger(this.createTime);
    out.writeInteger(this.intData);
    out.writeOctetString(this.strData);
    out.writeInteger(this.revInt0);
    out.writeInteger(this.revInt1);
    out.writeInteger(this.revInt2);
    out.writeOctetString(this.revStr0);
    out.writeOctetString(this.revStr1);
    out.writeOctetString(this.revStr2);
    out.endSequence(i);
  }
  
  public void print(PrintStream paramPrintStream)
  {
    print(paramPrintStream, 0);
  }
  
  /**
   * Each of the ten field lines is built the same way: a fresh counter prints indent plus two
   * spaces, then the name and value, then a comma and newline; only revstr2 ends with a bare
   * newline. Called from RecordList3 at indent 2, this gets indent 4, so field lines start at
   * column 6 and the closing brace at column 4.
   */
  public void print(PrintStream paramPrintStream, int paramInt)
  {
    // i stays zero until the end, where it counts the spaces before the closing brace.
    int i = 0;
    paramPrintStream.println("{ -- SEQUENCE --");
    int j = 0;
    while (j < paramInt + 2)
    {
      paramPrintStream.print(' ');
      j++;
    }
    paramPrintStream.print("uid = ");
    // Dereferences uid, so a never-set field throws NullPointerException here.
    paramPrintStream.print(this.uid.toString());
    paramPrintStream.println(',');
    int k = 0;
    while (k < paramInt + 2)
    {
      paramPrintStream.print(' ');
      k++;
    }
    paramPrintStream.print("createtime = ");
    paramPrintStream.print(this.createTime.toString());
    paramPrintStream.println(',');
    int m = 0;
    while (m < paramInt + 2)
    {
      paramPrintStream.print(' ');
      m++;
    }
    paramPrintStream.print("intdata = ");
    paramPrintStream.print(this.intData.toString());
    paramPrintStream.println(',');
    int n = 0;
    while (n < paramInt + 2)
    {
      paramPrintStream.print(' ');
      n++;
    }
    paramPrintStream.print("strdata = ");
    // Byte-array fields are rendered through ByteFormat.format instead of being printed as raw
    // bytes.
    paramPrintStream.print(ByteFormat.format(this.strData));
    paramPrintStream.println(',');
    int i1 = 0;
    while (i1 < paramInt + 2)
    {
      paramPrintStream.print(' ');
      i1++;
    }
    paramPrintStream.print("revint0 = ");
    paramPrintStream.print(this.revInt0.toString());
    paramPrintStream.println(',');
    int i2 = 0;
    while (i2 < paramInt + 2)
    {
      paramPrintStream.print(' ');
      i2++;
    }
    paramPrintStream.print("revint1 = ");
    paramPrintStream.print(this.revInt1.toString());
    paramPrintStream.println(',');
    int i3 = 0;
    while (i3 < paramInt + 2)
    {
      paramPrintStream.print(' ');
      i3++;
    }
    paramPrintStream.print("revint2 = ");
    paramPrintStream.print(this.revInt2.toString());
    paramPrintStream.println(',');
    int i4 = 0;
    while (i4 < paramInt + 2)
    {
      paramPrintStream.print(' ');
      i4++;
    }
    paramPrintStream.print("revstr0 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr0));
    paramPrintStream.println(',');
    int i5 = 0;
    while (i5 < paramInt + 2)
    {
      paramPrintStream.print(' ');
      i5++;
    }
    paramPrintStream.print("revstr1 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr1));
    paramPrintStream.println(',');
    int i6 = 0;
    while (i6 < paramInt + 2)
    {
      paramPrintStream.print(' ');
      i6++;
    }
    paramPrintStream.print("revstr2 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr2));
    paramPrintStream.println();
    while (i < paramInt)
    {
      paramPrintStream.print(' ');
      i++;
    }
    // No newline follows the brace; the caller appends a comma or newline itself, as
    // RecordList3.print does.
    paramPrintStream.print('}');
  }
  
  @Override
  public String toString()
  {
    // The captured bytes are decoded with the platform default charset, the same one the
    // PrintStream used to write them.
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    PrintStream localPrintStream = new PrintStream(localByteArrayOutputStream);
    print(localPrintStream);
    localPrintStream.close();
    return localByteArrayOutputStream.toString();
  }
}

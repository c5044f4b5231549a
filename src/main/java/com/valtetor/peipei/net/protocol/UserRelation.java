/*
 * Describes a relation between two user ids as one ASN sequence of twenty elements: four integers,
 * a nested GiftMessageList, five more integers, then ten octet strings. decode and encode visit
 * them in that same order and hand the nested list the shared decoder or encoder, so its elements
 * sit inline after isFocus. printIndented turns the record into labelled, indented text, which
 * print and toString reuse. A field added or moved in one of the three methods must be changed in
 * the other two.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserRelation
{
  public BigInteger uid1;
  public BigInteger uid2;
  public BigInteger loyalty;
  public BigInteger isFocus;
  /**
   * Pre-created so decode fills this instance in place, and the encode and print paths call it
   * without a null check.
   */
  public GiftMessageList giftDealList = new GiftMessageList();
  /**
   * isFocus1 and isFocus2 follow the nested list on the wire, not isFocus, so their position
   * depends on the list's encoded length.
   */
  public BigInteger isFocus1;
  public BigInteger isFocus2;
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
   * Reads uid1, uid2, loyalty and isFocus, then giftDealList, then isFocus1, isFocus2 and revInt2
   * to revInt4, then revStr0 to revStr9.
   */
  public void decode(AsnDecoder paramInput)
    throws AsnException
  {
    int i = paramInput.beginSequence();
    this.uid1 = paramInput.readInteger();
    this.uid2 = paramInput.readInteger();
    this.loyalty = paramInput.readInteger();
    this.isFocus = paramInput.readInteger();
    // The nested list consumes its own elements from the same decoder; reading it anywhere but
    // fifth would misalign every later integer and string.
    this.giftDealList.decode(paramInput);
    this.isFocus1 = paramInput.readInteger();
    this.isFocus2 = paramInput.readInteger();
    this.revInt2 = paramInput.readInteger();
    this.revInt3 = paramInput.readInteger();
    this.revInt4 = paramInput.readInteger();
    this.revStr0 = paramInput.readOctetString();
    this.revStr1 = paramInput.readOctetString();
    this.revStr2 = paramInput.readOctetString();
    this.revStr3 = paramInput.readOctetString();
    this.revStr4 = paramInput.readOctetString();
    this.revStr5 = paramInput.readOctetString();
    this.revStr6 = paramInput.readOctetString();
    this.revStr7 = paramInput.readOctetString();
    this.revStr8 = paramInput.readOctetString();
    this.revStr9 = paramInput.readOctetString();
    // Closes the outer sequence with the token beginSequence returned, after all twenty elements.
    paramInput.endSequence(i);
  }

  /**
   * Writes exactly the order decode reads, so an encoded record decodes back into the same fields.
   */
  public void encode(AsnEncoder paramOutput)
    throws AsnException
  {
    int i = paramOutput.beginSequence();
    paramOutput.writeInteger(this.uid1);
    paramOutput.writeInteger(this.uid2);
    paramOutput.writeInteger(this.loyalty);
    paramOutput.writeInteger(this.isFocus);
    // Written fifth, matching the read in decode.
    this.giftDealList.encode(paramOutput);
    paramOutput.writeInteger(this.isFocus1);
    paramOutput.writeInteger(this.isFocus2);
    paramOutput.writeInteger(this.revInt2);
    paramOutput.writeInteger(this.revInt3);
    paramOutput.writeInteger(this.revInt4);
    paramOutput.writeOctetString(this.revStr0);
    paramOutput.writeOctetString(this.revStr1);
    paramOutput.writeOctetString(this.revStr2);
    paramOutput.writeOctetString(this.revStr3);
    paramOutput.writeOctetString(this.revStr4);
    paramOutput.writeOctetString(this.revStr5);
    paramOutput.writeOctetString(this.revStr6);
    paramOutput.writeOctetString(this.revStr7);
    paramOutput.writeOctetString(this.revStr8);
    paramOutput.writeOctetString(this.revStr9);
    paramOutput.endSequence(i);
  }

  public void print(PrintStream paramPrintStream)
  {
    printIndented(paramPrintStream, 0);
  }

  /**
   * Prints one labelled line per field at paramInt + 2 spaces, every line but the last ending with
   * a comma. With paramInt 0, the block opens with the header, the fields sit at column 2, and "}"
   * closes at column 0 with no trailing newline. All BigInteger fields must be non-null, because
   * toString is called on each.
   */
  public void printIndented(PrintStream paramPrintStream, int paramInt)
  {
    paramPrintStream.println("{ -- SEQUENCE --");
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("uid1 = ");
    paramPrintStream.print(this.uid1.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("uid2 = ");
    paramPrintStream.print(this.uid2.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("loyalty = ");
    paramPrintStream.print(this.loyalty.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("isfocus = ");
    paramPrintStream.print(this.isFocus.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("giftdeallist = ");
    // The nested list is printed with paramInt + 2 as its depth, matching this block's field
    // lines, and a comma follows it since more fields come after.
    this.giftDealList.print(paramPrintStream, paramInt + 2);
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("isfocus1 = ");
    paramPrintStream.print(this.isFocus1.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("isfocus2 = ");
    paramPrintStream.print(this.isFocus2.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revint2 = ");
    paramPrintStream.print(this.revInt2.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revint3 = ");
    paramPrintStream.print(this.revInt3.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revint4 = ");
    paramPrintStream.print(this.revInt4.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr0 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr0));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr1 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr1));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr2 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr2));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr3 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr3));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr4 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr4));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr5 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr5));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr6 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr6));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr7 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr7));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr8 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr8));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revstr9 = ");
    paramPrintStream.print(ByteFormat.format(this.revStr9));
    // revStr9 is the final field, so a plain newline replaces the comma before the closing brace.
    paramPrintStream.println();
    for (int i = 0; i < paramInt; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print('}');
  }

  @Override
  public String toString()
  {
    // Closing the stream flushes everything print wrote before the buffer is turned into a string
    // in the platform default charset.
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    PrintStream localPrintStream = new PrintStream(localByteArrayOutputStream);
    print(localPrintStream);
    localPrintStream.close();
    return localByteArrayOutputStream.toString();
  }
}

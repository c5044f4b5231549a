/*
 * Maps one record of twenty-seven fields to and from a single ASN sequence and renders it as
 * indented text. decode and encode visit the fields in one fixed order: eight integers, the desc
 * octet string, the nested records list, ten more integers, then seven octet strings. Any new or
 * moved field must change in decode, encode and printIndented together, or a round trip misaligns
 * every field after it. print and toString both go through printIndented.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RedPacketInfo
{
  public BigInteger id;
  public BigInteger createTime;
  public BigInteger createUid;
  public BigInteger toGroupId;
  /**
   * totalGoldCoin and leftGoldCoin travel as separate integers; nothing here checks how they
   * relate, and the same holds for totalPortionNum and leftPortionNum.
   */
  public BigInteger totalGoldCoin;
  public BigInteger leftGoldCoin;
  public BigInteger totalPortionNum;
  public BigInteger leftPortionNum;
  /**
   * Raw bytes; printing shows them through ByteFormat.format rather than decoding them as text.
   */
  public byte[] desc;
  /**
   * Pre-created so decode fills this instance in place and encode and printing can call it without
   * a null check.
   */
  public RecordList3 records = new RecordList3();
  public BigInteger endTime;
  public BigInteger reclaimGoldCoin;
  public BigInteger maxBonus;
  public BigInteger revInt0;
  public BigInteger revInt1;
  public BigInteger revInt2;
  public BigInteger revInt3;
  public BigInteger revInt4;
  public BigInteger revInt5;
  public BigInteger revInt6;
  public byte[] createNick;
  public byte[] revStr1;
  public byte[] revStr2;
  public byte[] revStr3;
  public byte[] revStr4;
  public byte[] revStr5;
  public byte[] revStr6;

  /**
   * Reads 27 elements: id through leftPortionNum, desc, records, endTime, reclaimGoldCoin,
   * maxBonus, revInt0 to revInt6, createNick, and revStr1 to revStr6.
   */
  public void decode(AsnDecoder paramInput)
    throws AsnException
  {
    int i = paramInput.beginSequence();
    this.id = paramInput.readInteger();
    this.createTime = paramInput.readInteger();
    this.createUid = paramInput.readInteger();
    this.toGroupId = paramInput.readInteger();
    this.totalGoldCoin = paramInput.readInteger();
    this.leftGoldCoin = paramInput.readInteger();
    this.totalPortionNum = paramInput.readInteger();
    this.leftPortionNum = paramInput.readInteger();
    this.desc = paramInput.readOctetString();
    // records decodes its own elements from the shared decoder, so they are consumed between desc
    // and endTime; placing it elsewhere would shift every later read.
    this.records.decode(paramInput);
    this.endTime = paramInput.readInteger();
    this.reclaimGoldCoin = paramInput.readInteger();
    this.maxBonus = paramInput.readInteger();
    this.revInt0 = paramInput.readInteger();
    this.revInt1 = paramInput.readInteger();
    this.revInt2 = paramInput.readInteger();
    this.revInt3 = paramInput.readInteger();
    this.revInt4 = paramInput.readInteger();
    this.revInt5 = paramInput.readInteger();
    this.revInt6 = paramInput.readInteger();
    // createNick occupies the first octet-string slot after the integer block, ahead of revStr1.
    this.createNick = paramInput.readOctetString();
    this.revStr1 = paramInput.readOctetString();
    this.revStr2 = paramInput.readOctetString();
    this.revStr3 = paramInput.readOctetString();
    this.revStr4 = paramInput.readOctetString();
    this.revStr5 = paramInput.readOctetString();
    this.revStr6 = paramInput.readOctetString();
    // Closes the outer sequence with the token beginSequence returned, after all 27 elements.
    paramInput.endSequence(i);
  }

  /**
   * Mirrors decode element for element, so bytes written here decode back into the same fields.
   */
  public void encode(AsnEncoder paramOutput)
    throws AsnException
  {
    int i = paramOutput.beginSequence();
    paramOutput.writeInteger(this.id);
    paramOutput.writeInteger(this.createTime);
    paramOutput.writeInteger(this.createUid);
    paramOutput.writeInteger(this.toGroupId);
    paramOutput.writeInteger(this.totalGoldCoin);
    paramOutput.writeInteger(this.leftGoldCoin);
    paramOutput.writeInteger(this.totalPortionNum);
    paramOutput.writeInteger(this.leftPortionNum);
    paramOutput.writeOctetString(this.desc);
    // Writes the nested list in the same slot decode reads it from, between desc and endTime.
    this.records.encode(paramOutput);
    paramOutput.writeInteger(this.endTime);
    paramOutput.writeInteger(this.reclaimGoldCoin);
    paramOutput.writeInteger(this.maxBonus);
    paramOutput.writeInteger(this.revInt0);
    paramOutput.writeInteger(this.revInt1);
    paramOutput.writeInteger(this.revInt2);
    paramOutput.writeInteger(this.revInt3);
    paramOutput.writeInteger(this.revInt4);
    paramOutput.writeInteger(this.revInt5);
    paramOutput.writeInteger(this.revInt6);
    paramOutput.writeOctetString(this.createNick);
    paramOutput.writeOctetString(this.revStr1);
    paramOutput.writeOctetString(this.revStr2);
    paramOutput.writeOctetString(this.revStr3);
    paramOutput.writeOctetString(this.revStr4);
    paramOutput.writeOctetString(this.revStr5);
    paramOutput.writeOctetString(this.revStr6);
    paramOutput.endSequence(i);
  }

  public void print(PrintStream paramPrintStream)
  {
    printIndented(paramPrintStream, 0);
  }

  /**
   * Prints one labelled line per field, each indented paramInt + 2 spaces and ended with a comma
   * except the last. With paramInt 0 the block opens with the header, lists fields at column 2,
   * and closes with "}" at column 0 and no trailing newline. Every BigInteger field must be
   * non-null, because toString is called on each.
   */
  public void printIndented(PrintStream paramPrintStream, int paramInt)
  {
    paramPrintStream.println("{ -- SEQUENCE --");
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("id = ");
    paramPrintStream.print(this.id.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("createtime = ");
    paramPrintStream.print(this.createTime.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("createuid = ");
    paramPrintStream.print(this.createUid.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("togroupid = ");
    paramPrintStream.print(this.toGroupId.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("totalgoldcoin = ");
    paramPrintStream.print(this.totalGoldCoin.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("leftgoldcoin = ");
    paramPrintStream.print(this.leftGoldCoin.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("totalportionnum = ");
    paramPrintStream.print(this.totalPortionNum.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("leftportionnum = ");
    paramPrintStream.print(this.leftPortionNum.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("desc = ");
    paramPrintStream.print(ByteFormat.format(this.desc));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("records = ");
    // The nested list gets paramInt + 2 as its indent, matching this block's field lines.
    this.records.print(paramPrintStream, paramInt + 2);
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("endtime = ");
    paramPrintStream.print(this.endTime.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("reclaingoldcoin = ");
    paramPrintStream.print(this.reclaimGoldCoin.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("maxbonus = ");
    paramPrintStream.print(this.maxBonus.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revint0 = ");
    paramPrintStream.print(this.revInt0.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revint1 = ");
    paramPrintStream.print(this.revInt1.toString());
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
    paramPrintStream.print("revint5 = ");
    paramPrintStream.print(this.revInt5.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("revint6 = ");
    paramPrintStream.print(this.revInt6.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("createnick = ");
    paramPrintStream.print(ByteFormat.format(this.createNick));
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
    // revStr6 is the last field, so it ends with a plain newline and the closing brace follows
    // directly.
    paramPrintStream.println();
    for (int i = 0; i < paramInt; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print('}');
  }

  @Override
  public String toString()
  {
    // Prints into a byte buffer and closes the stream before reading it, so all output is flushed;
    // the bytes become a string in the platform default charset.
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    PrintStream localPrintStream = new PrintStream(localByteArrayOutputStream);
    print(localPrintStream);
    localPrintStream.close();
    return localByteArrayOutputStream.toString();
  }
}

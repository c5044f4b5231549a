package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TopicComment
{
  public BigInteger uid;
  public BigInteger topicUid;
  public BigInteger topicId;
  public byte[] province;
  public byte[] city;
  /**
   * Pre-created so decode fills this instance in place, and encode and printIndented can call it
   * without a null check.
   */
  public TodoContentList commentContentList = new TodoContentList();

  /**
   * Reads the fields in the order encode writes them; moving any single read shifts every later
   * field.
   */
  public void decode(AsnDecoder paramInput)
    throws AsnException
  {
    int i = paramInput.beginSequence();
    this.uid = paramInput.readInteger();
    this.topicUid = paramInput.readInteger();
    this.topicId = paramInput.readInteger();
    this.province = paramInput.readOctetString();
    this.city = paramInput.readOctetString();
    // The nested list consumes its own elements from the same decoder, so it must come after city
    // and before the sequence is closed.
    this.commentContentList.decode(paramInput);
    paramInput.endSequence(i);
  }

  public void encode(AsnEncoder paramOutput)
    throws AsnException
  {
    int i = paramOutput.beginSequence();
    paramOutput.writeInteger(this.uid);
    paramOutput.writeInteger(this.topicUid);
    paramOutput.writeInteger(this.topicId);
    paramOutput.writeOctetString(this.province);
    paramOutput.writeOctetString(this.city);
    this.commentContentList.encode(paramOutput);
    paramOutput.endSequence(i);
  }

  public void print(PrintStream paramPrintStream)
  {
    printIndented(paramPrintStream, 0);
  }

  /**
   * uid, topicUid and topicId are printed through BigInteger.toString, so each must be set.
   * province and city are shown through ByteFormat.format as raw bytes, not as text.
   */
  public void printIndented(PrintStream paramPrintStream, int paramInt)
  {
    paramPrintStream.println("{ -- SEQUENCE --");
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("uid = ");
    paramPrintStream.print(this.uid.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("topicuid = ");
    paramPrintStream.print(this.topicUid.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("topicid = ");
    paramPrintStream.print(this.topicId.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("province = ");
    paramPrintStream.print(ByteFormat.format(this.province));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("city = ");
    paramPrintStream.print(ByteFormat.format(this.city));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("commentcontentlist = ");
    // The nested list is printed at paramInt + 2, the same depth as this block's field lines.
    // Being last, it is followed by a plain newline rather than a comma.
    this.commentContentList.dump(paramPrintStream, paramInt + 2);
    paramPrintStream.println();
    for (int i = 0; i < paramInt; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print('}');
  }

  @Override
  public String toString()
  {
    // Flushes the print output by closing the stream before converting the buffered bytes to a
    // string.
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    PrintStream localPrintStream = new PrintStream(localByteArrayOutputStream);
    print(localPrintStream);
    localPrintStream.close();
    return localByteArrayOutputStream.toString();
  }
}

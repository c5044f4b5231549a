/*
 * Holds a byte-string key, a nested BroadcastMessage and an integer limit, and moves them through
 * one ASN sequence in the order key, broadcast, maxBroadcastNum. The nested message reads, writes
 * and prints itself through readFrom, writeTo and dump, so this class only frames it between the
 * two scalar fields. printIndented builds the text form that print and toString share.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BroadcastConfig
{
  public byte[] key;
  /**
   * Created up front so decode can fill this instance in place; decode never assigns a new one.
   */
  public BroadcastMessage broadcast = new BroadcastMessage();
  public BigInteger maxBroadcastNum;

  public void decode(AsnDecoder paramInput)
    throws AsnException
  {
    int i = paramInput.beginSequence();
    this.key = paramInput.readOctetString();
    // The nested message consumes its own elements from the same decoder, so it must be read
    // between key and maxBroadcastNum, exactly where encode writes it.
    this.broadcast.readFrom(paramInput);
    this.maxBroadcastNum = paramInput.readInteger();
    paramInput.endSequence(i);
  }

  public void encode(AsnEncoder paramOutput)
    throws AsnException
  {
    int i = paramOutput.beginSequence();
    paramOutput.writeOctetString(this.key);
    this.broadcast.writeTo(paramOutput);
    paramOutput.writeInteger(this.maxBroadcastNum);
    paramOutput.endSequence(i);
  }

  public void print(PrintStream paramPrintStream)
  {
    printIndented(paramPrintStream, 0);
  }

  public void printIndented(PrintStream paramPrintStream, int paramInt)
  {
    paramPrintStream.println("{ -- SEQUENCE --");
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("key = ");
    paramPrintStream.print(ByteFormat.format(this.key));
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("broadcast = ");
    // Passes paramInt + 2, the same depth used for this block's field lines, as the nested block's
    // indent.
    this.broadcast.dump(paramPrintStream, paramInt + 2);
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("maxbroadcastnum = ");
    // maxBroadcastNum must be non-null here, because toString is called on it directly.
    paramPrintStream.print(this.maxBroadcastNum.toString());
    paramPrintStream.println();
    for (int i = 0; i < paramInt; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print('}');
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream localByteArrayOutputStream = new ByteArrayOutputStream();
    PrintStream localPrintStream = new PrintStream(localByteArrayOutputStream);
    print(localPrintStream);
    localPrintStream.close();
    return localByteArrayOutputStream.toString();
  }
}

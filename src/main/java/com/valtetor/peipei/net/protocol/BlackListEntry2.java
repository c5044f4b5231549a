/*
 * Carries a pair of integer user ids as one ASN sequence: decode reads selfUid then blackUid, and
 * encode writes them in that same order. printIndented renders them as an indented text block that
 * print and toString both reuse, so both fields must be set before printing, since
 * BigInteger.toString is called on each.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BlackListEntry2
{
  public BigInteger selfUid;
  public BigInteger blackUid;

  /**
   * Reads in the same order encode writes, so reordering either side alone makes a round trip swap
   * the two ids.
   */
  public void decode(AsnDecoder paramInput)
    throws AsnException
  {
    int i = paramInput.beginSequence();
    this.selfUid = paramInput.readInteger();
    this.blackUid = paramInput.readInteger();
    paramInput.endSequence(i);
  }

  public void encode(AsnEncoder paramOutput)
    throws AsnException
  {
    int i = paramOutput.beginSequence();
    paramOutput.writeInteger(this.selfUid);
    paramOutput.writeInteger(this.blackUid);
    paramOutput.endSequence(i);
  }

  public void print(PrintStream paramPrintStream)
  {
    printIndented(paramPrintStream, 0);
  }

  /**
   * With paramInt 0, selfUid 5 and blackUid 7, this prints the header line, then "  selfuid = 5,",
   * then "  blackuid = 7", then a closing brace with no newline after it.
   */
  public void printIndented(PrintStream paramPrintStream, int paramInt)
  {
    paramPrintStream.println("{ -- SEQUENCE --");
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("selfuid = ");
    paramPrintStream.print(this.selfUid.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("blackuid = ");
    paramPrintStream.print(this.blackUid.toString());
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

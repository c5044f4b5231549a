/*
 * Pairs two integers, uid and type, with a nested GiftRecord and carries them as one ASN sequence.
 * decode and encode walk the fields in the same order and hand the GiftRecord the shared decoder
 * or encoder, so its elements sit inline between type and the end of the sequence. printIndented
 * produces the text form that print and toString use.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class DaybookEntry
{
  public BigInteger uid;
  public BigInteger type;
  /**
   * Pre-built so decode fills it in place; encode and both print paths call it without a null
   * check.
   */
  public GiftRecord daybook = new GiftRecord();

  public void decode(AsnDecoder paramInput)
    throws AsnException
  {
    int i = paramInput.beginSequence();
    this.uid = paramInput.readInteger();
    this.type = paramInput.readInteger();
    // The nested record reads its own elements from the same decoder, so it must stay last,
    // matching the position encode writes it in.
    this.daybook.decode(paramInput);
    paramInput.endSequence(i);
  }

  public void encode(AsnEncoder paramOutput)
    throws AsnException
  {
    int i = paramOutput.beginSequence();
    paramOutput.writeInteger(this.uid);
    paramOutput.writeInteger(this.type);
    this.daybook.encode(paramOutput);
    paramOutput.endSequence(i);
  }

  public void print(PrintStream paramPrintStream)
  {
    printIndented(paramPrintStream, 0);
  }

  /**
   * uid and type are printed through BigInteger.toString, so both must be set. The nested record
   * is the last field and ends with a plain newline rather than a comma.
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
    paramPrintStream.print("type = ");
    paramPrintStream.print(this.type.toString());
    paramPrintStream.println(',');
    for (int i = 0; i < paramInt + 2; i++)
      paramPrintStream.print(' ');
    paramPrintStream.print("daybook = ");
    this.daybook.dump(paramPrintStream, paramInt + 2);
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

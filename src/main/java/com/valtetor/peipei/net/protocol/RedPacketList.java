/*
 * A growable list of RedPacketInfo records carried as one ASN sequence-of. decode appends one
 * element per encoded entry until the sequence ends, and encode writes every element in list order
 * inside one sequence-of. printIndented renders each element at two extra spaces, and print and
 * toString reuse it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Extends the raw Vector, so nothing stops other element types from being added; encode and
 * printIndented cast each element and throw ClassCastException on anything else.
 */
public class RedPacketList extends Vector
{
  /**
   * Appends without clearing, so decoding twice into one list keeps the earlier elements.
   */
  public void decode(AsnDecoder paramInput)
    throws AsnException
  {
    int i = paramInput.beginSequenceOf();
    // Stops once endSequence reports the end; an empty sequence adds nothing.
    while (!paramInput.endSequence(i))
    {
      RedPacketInfo localRedPacketInfo = new RedPacketInfo();
      localRedPacketInfo.decode(paramInput);
      addElement(localRedPacketInfo);
    }
  }

  public void encode(AsnEncoder paramOutput)
    throws AsnException
  {
    int i = paramOutput.beginSequenceOf();
    Enumeration localEnumeration = elements();
    while (localEnumeration.hasMoreElements())
    {
      RedPacketInfo localRedPacketInfo = (RedPacketInfo)localEnumeration.nextElement();
      localRedPacketInfo.encode(paramOutput);
    }
    paramOutput.endSequence(i);
  }

  public void print(PrintStream paramPrintStream)
  {
    printIndented(paramPrintStream, 0);
  }

  /**
   * With paramInt 0 and two elements, this prints the header, two spaces, the first element,
   * ",\n", two spaces, the second element, a newline, then "}". An empty list prints only the
   * header followed by "}".
   */
  public void printIndented(PrintStream paramPrintStream, int paramInt)
  {
    boolean first = true;
    paramPrintStream.println("{ -- SEQUENCE OF --");
    Enumeration localEnumeration = elements();
    while (localEnumeration.hasMoreElements())
    {
      if (!first)
        paramPrintStream.println(',');
      int i = 0;
      while (i < paramInt + 2)
      {
        paramPrintStream.print(' ');
        i++;
      }
      ((RedPacketInfo)localEnumeration.nextElement()).printIndented(paramPrintStream, paramInt + 2);
      // the line break after the last element is only written when there is one
      if (!localEnumeration.hasMoreElements())
        paramPrintStream.println();
      first = false;
    }
    int j = 0;
    while (j < paramInt)
    {
      paramPrintStream.print(' ');
      j++;
    }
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

/*
 * Holds a sequence of ReceivedRedPacketItem records in a raw Vector and moves it through the ASN
 * codec and a text dump. decode creates and appends one item per element until endSequence reports
 * the sequence closed; encode writes every stored item in Vector order inside a SEQUENCE OF; print
 * delegates each item to ReceivedRedPacketItem.print at two more spaces of indent.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class RecordList3
  extends Vector
{
  public void decode(AsnDecoder in)
    throws AsnException
  {
    int i = in.beginSequenceOf();
    // endSequence is checked before each item, so an empty sequence adds nothing; items are
    // appended to any already held, so decoding twice into one list accumulates.
    while (!in.endSequence(i))
    {
      ReceivedRedPacketItem localReceivedRedPacketItem = new ReceivedRedPacketItem();
      localReceivedRedPacketItem.decode(in);
      addElement(localReceivedRedPacketItem);
    }
  }
  
  public void encode(AsnEncoder out)
    throws AsnException
  {
    int i = out.beginSequenceOf();
    Enumeration localEnumeration = elements();
    while (localEnumeration.hasMoreElements())
    {
      // Any element that is not a ReceivedRedPacketItem makes this cast throw ClassCastException.
      ReceivedRedPacketItem localReceivedRedPacketItem = (ReceivedRedPacketItem)localEnumeration.nextElement();
      localReceivedRedPacketItem.encode(out);
    }
    out.endSequence(i);
  }
  
  public void print(PrintStream paramPrintStream)
  {
    print(paramPrintStream, 0);
  }
  
  public void print(PrintStream paramPrintStream, int paramInt)
  {
    int i = 0;
    // j is 1 only before the first item, so a comma line separates items and never trails: two
    // items at indent 0 print the header, '  {...},', '  {...}', then '}'.
    int j = 1;
    paramPrintStream.println("{ -- SEQUENCE OF --");
    Enumeration localEnumeration = elements();
    while (localEnumeration.hasMoreElements())
    {
      if (j == 0) {
        paramPrintStream.println(',');
      }
      int k = 0;
      while (k < paramInt + 2)
      {
        paramPrintStream.print(' ');
        k++;
      }
      ReceivedRedPacketItem localReceivedRedPacketItem = (ReceivedRedPacketItem)localEnumeration.nextElement();
      // The item is printed at indent plus two, so its field lines sit two levels deeper than this
      // list's header and its closing brace one level deeper.
      localReceivedRedPacketItem.print(paramPrintStream, paramInt + 2);
      if (!localEnumeration.hasMoreElements())
      {
        paramPrintStream.println();
        j = 0;
      }
      else
      {
        j = 0;
        continue;
      }
      
    }
    // i counts the spaces before the closing brace; an empty list prints only the header line and
    // then this brace.
    while (i < paramInt)
    {
      paramPrintStream.print(' ');
      i++;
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

/*
 * Holds a sequence of TaskInfo records in a raw Vector and moves it through the ASN codec and a
 * text dump. decode creates and appends one TaskInfo per element until endSequence reports the
 * sequence closed; encode writes every stored element in Vector order inside a SEQUENCE OF; print
 * renders each element through TaskInfo.printIndented at two more spaces of indent.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class ItemList3
  extends Vector
{
  public void decode(AsnDecoder in)
    throws AsnException
  {
    int i = in.beginSequenceOf();
    // An empty sequence adds nothing, and elements are appended to any already held, so decoding
    // twice into one list accumulates.
    while (!in.endSequence(i))
    {
      TaskInfo localTaskInfo = new TaskInfo();
      localTaskInfo.decode(in);
      addElement(localTaskInfo);
    }
  }
  
  public void encode(AsnEncoder out)
    throws AsnException
  {
    int i = out.beginSequenceOf();
    Enumeration localEnumeration = elements();
    while (localEnumeration.hasMoreElements())
    {
      // Any element that is not a TaskInfo makes this cast throw ClassCastException.
      TaskInfo localTaskInfo = (TaskInfo)localEnumeration.nextElement();
      localTaskInfo.encode(out);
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
    // j is 1 only until the first element is printed; every later element is preceded by a comma
    // line, so three elements print as item, comma, item, comma, item, with no trailing comma.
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
      TaskInfo localTaskInfo = (TaskInfo)localEnumeration.nextElement();
      // Elements are indented two more than this list, so at indent 0 each item's opening line
      // starts after two spaces.
      localTaskInfo.printIndented(paramPrintStream, paramInt + 2);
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

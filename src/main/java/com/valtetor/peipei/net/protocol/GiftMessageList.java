/*
 * Holds a sequence of GiftMessage records in a raw Vector and moves it through the ASN codec and a
 * text dump. decode appends one new GiftMessage per element until the decoder reports the end of
 * the sequence; encode writes every stored element in Vector order; print hands each element to
 * GiftMessage.print at two more spaces of indent.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class GiftMessageList
  extends Vector
{
  public void decode(AsnDecoder in) throws AsnException
  {
    int marker = in.beginSequenceOf();
    // endSequence is checked before each element, so an empty sequence adds nothing; elements are
    // appended to what the Vector already holds, so decoding twice into one list accumulates.
    while (!in.endSequence(marker))
    {
      GiftMessage element = new GiftMessage();
      element.decode(in);
      addElement(element);
    }
  }
  
  public void encode(AsnEncoder out) throws AsnException
  {
  	  int pos = out.beginSequenceOf();
  	  
  	  Enumeration elements = elements();
  	  while (elements.hasMoreElements())
  	  {
  		  // Any element that is not a GiftMessage makes this cast throw ClassCastException.
  		  GiftMessage element = (GiftMessage)elements.nextElement();
  		  
  		  element.encode(out);
  	  }
  	  out.endSequence(pos);
  }
  
  public void print(PrintStream p)
  {
    print(p, 0);
  }
  
  public void print(PrintStream p, int indent)
  {
    p.println("{ -- SEQUENCE OF --");
    // flag is true only before the first element, so commas separate elements and never trail: two
    // elements at indent 0 print the header, '  {...},', '  {...}', then '}'.
    boolean flag = true;
    Enumeration elements = elements();
    while (elements.hasMoreElements())
    {
      if (!flag) {
        p.println(',');
      }
      for (int i0 = 0; i0 < indent + 2; i0++) {
        p.print(' ');
      }
      GiftMessage element = (GiftMessage)elements.nextElement();
      
      element.print(p, indent + 2);
      if (!elements.hasMoreElements())
      {
        p.println();
        flag = false;
      }
      else
      {
        flag = false;
      }
    }
    for (int i0 = 0; i0 < indent; i0++) {
      p.print(' ');
    }
    p.print('}');
  }
  
  @Override
  public String toString()
  {
    ByteArrayOutputStream baos = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }
}

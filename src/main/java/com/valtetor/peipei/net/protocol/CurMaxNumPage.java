/*
 * Maps one ASN.1 SEQUENCE of four values (a return code, a message held as raw bytes, and two
 * integers) to and from the public fields through an AsnDecoder or AsnEncoder. decode and encode
 * visit the fields in the same fixed order, so that order is the wire layout and the two methods
 * must change together. printIndented renders the same fields as text, and toString captures that
 * text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class CurMaxNumPage
{
  public void decode(AsnDecoder _b)
    throws AsnException
  {
    // The value returned by beginSequence is passed back to endSequence so the decoder can close
    // the sequence it opened.
    int len = _b.beginSequence();

    this.retCode = _b.readInteger();
    this.retMsg = _b.readOctetString();
    this.curNum = _b.readInteger();
    this.maxNum = _b.readInteger();

    _b.endSequence(len);
  }

  public void encode(AsnEncoder _b)
    throws AsnException
  {
    int len = _b.beginSequence();

    _b.writeInteger(this.retCode);
    _b.writeOctetString(this.retMsg);
    _b.writeInteger(this.curNum);
    _b.writeInteger(this.maxNum);

    _b.endSequence(len);
  }

  public void print(PrintStream _ps)
  {
    printIndented(_ps, 0);
  }

  public void printIndented(PrintStream _ps, int indent)
  {
    // The opening brace gets no leading spaces because the caller has already written any prefix.
    // Field lines get indent + 2 spaces and the closing brace gets indent spaces, so with indent 0
    // the fields start at column 2 and the brace sits at column 0. Each field's toString is
    // called, so a null field throws NullPointerException.
    _ps.println("{ -- SEQUENCE --");

    for (int __i = 0; __i < indent + 2; __i++) {
      _ps.print(' ');
    }
    _ps.print("retcode = ");
    _ps.print(this.retCode.toString());
    _ps.println(',');

    for (int __i = 0; __i < indent + 2; __i++) {
      _ps.print(' ');
    }
    _ps.print("retmsg = ");

    _ps.print(ByteFormat.format(this.retMsg));
    _ps.println(',');

    for (int __i = 0; __i < indent + 2; __i++) {
      _ps.print(' ');
    }
    _ps.print("curnum = ");
    _ps.print(this.curNum.toString());
    _ps.println(',');

    for (int __i = 0; __i < indent + 2; __i++) {
      _ps.print(' ');
    }
    _ps.print("maxnum = ");
    _ps.print(this.maxNum.toString());
    _ps.println();

    for (int __i = 0; __i < indent; __i++) {
      _ps.print(' ');
    }
    _ps.print('}');
  }

  @Override
  public String toString() {
    ByteArrayOutputStream _baos = new ByteArrayOutputStream();
    // Closing the PrintStream flushes it before the buffer is read.
    PrintStream _ps = new PrintStream(_baos);
    print(_ps);
    _ps.close();
    return _baos.toString();
  }

  public BigInteger retCode;
  public byte[] retMsg;
  public BigInteger curNum;
  public BigInteger maxNum;
}

/*
 * Maps one ASN.1 SEQUENCE to and from the public fields: a return code, a byte-array message, a
 * total, a nested GroupInfoList and a final isEnd integer. decode and encode walk these fields in
 * the same order and pass their own coder to the nested list, so the list's encoding sits between
 * total and isEnd. printIndented renders the fields as text, and toString captures that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GroupListPage
{
  /**
   * The list is created here because decode fills the existing groupList in place rather than
   * assigning a new one, so decode fails with NullPointerException if this field is null.
   */
  public GroupListPage() {
    this.groupList = new GroupInfoList();
  }

  public void decode(AsnDecoder _b)
    throws AsnException
  {
    int len = _b.beginSequence();

    this.retCode = _b.readInteger();
    this.retMsg = _b.readOctetString();
    this.total = _b.readInteger();
    this.groupList.decode(_b);
    this.isEnd = _b.readInteger();

    _b.endSequence(len);
  }

  public void encode(AsnEncoder _b)
    throws AsnException
  {
    int len = _b.beginSequence();

    _b.writeInteger(this.retCode);
    _b.writeOctetString(this.retMsg);
    _b.writeInteger(this.total);
    this.groupList.encode(_b);
    _b.writeInteger(this.isEnd);

    _b.endSequence(len);
  }

  public void print(PrintStream _ps)
  {
    printIndented(_ps, 0);
  }

  public void printIndented(PrintStream _ps, int indent)
  {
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
    _ps.print("total = ");
    _ps.print(this.total.toString());
    _ps.println(',');

    for (int __i = 0; __i < indent + 2; __i++) {
      _ps.print(' ');
    }
    _ps.print("grouplist = ");
    // The nested list is printed at indent + 2 so that its fields land two columns deeper, at
    // column 4 when this object is printed with indent 0. The comma then follows the list's
    // closing brace on the same line.
    this.groupList.printIndented(_ps, indent + 2);
    _ps.println(',');

    for (int __i = 0; __i < indent + 2; __i++) {
      _ps.print(' ');
    }
    _ps.print("isend = ");
    _ps.print(this.isEnd.toString());
    _ps.println();

    for (int __i = 0; __i < indent; __i++) {
      _ps.print(' ');
    }
    _ps.print('}');
  }

  @Override
  public String toString() {
    // Output from print is buffered in memory. Closing the PrintStream flushes it, and the bytes
    // are then turned into a String using the platform default charset.
    ByteArrayOutputStream _baos = new ByteArrayOutputStream();
    PrintStream _ps = new PrintStream(_baos);
    print(_ps);
    _ps.close();
    return _baos.toString();
  }

  public BigInteger retCode;
  public byte[] retMsg;
  public BigInteger total;
  public GroupInfoList groupList;
  public BigInteger isEnd;
}

/*
 * Maps a seven-element ASN.1 SEQUENCE to and from the public fields: a return code, a byte-array
 * message, nextDis, nextStart, a total, a nested UserInfoList and a final isEnd. decode and encode
 * walk the fields in one shared order and hand the same coder to the nested list, which decodes in
 * place. printIndented writes one line per field and nests the list two columns deeper, and
 * toString captures that output as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class NextUserListPage
{
  /**
   * The list must exist before decode, because decode calls userList.decode on this object instead
   * of replacing it.
   */
  public NextUserListPage() {
    this.userList = new UserInfoList();
  }

  public void decode(AsnDecoder _b)
    throws AsnException
  {
    // The fields are read strictly in wire order, with the user list between total and isEnd.
    // Reordering either this method or encode alone would make the two disagree on the layout.
    int len = _b.beginSequence();

    this.retCode = _b.readInteger();
    this.retMsg = _b.readOctetString();
    this.nextDis = _b.readInteger();
    this.nextStart = _b.readInteger();
    this.total = _b.readInteger();
    this.userList.decode(_b);
    this.isEnd = _b.readInteger();

    _b.endSequence(len);
  }

  public void encode(AsnEncoder _b)
    throws AsnException
  {
    int len = _b.beginSequence();

    _b.writeInteger(this.retCode);
    _b.writeOctetString(this.retMsg);
    _b.writeInteger(this.nextDis);
    _b.writeInteger(this.nextStart);
    _b.writeInteger(this.total);
    this.userList.encode(_b);
    _b.writeInteger(this.isEnd);

    _b.endSequence(len);
  }

  public void print(PrintStream _ps)
  {
    printIndented(_ps, 0);
  }

  public void printIndented(PrintStream _ps, int indent)
  {
    // Every field is printed through toString or ByteFormat, so all seven fields must be non-null.
    // In practice, print only after decode or after every field has been assigned.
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
    _ps.print("nextdis = ");
    _ps.print(this.nextDis.toString());
    _ps.println(',');

    for (int __i = 0; __i < indent + 2; __i++) {
      _ps.print(' ');
    }
    _ps.print("nextstart = ");
    _ps.print(this.nextStart.toString());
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
    _ps.print("userlist = ");
    // With indent 0, the list's own fields appear at column 4 and its closing brace at column 2,
    // followed by the comma.
    this.userList.printIndented(_ps, indent + 2);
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
    // Closing the PrintStream flushes it into the buffer before the String is built.
    ByteArrayOutputStream _baos = new ByteArrayOutputStream();
    PrintStream _ps = new PrintStream(_baos);
    print(_ps);
    _ps.close();
    return _baos.toString();
  }

  public BigInteger retCode;
  public byte[] retMsg;
  public BigInteger nextDis;
  public BigInteger nextStart;
  public BigInteger total;
  public UserInfoList userList;
  public BigInteger isEnd;
}

/*
 * Maps the same five-field ASN.1 SEQUENCE layout as the user list page: a return code, a
 * byte-array message, a total, a nested UserInfoList, and isEnd. decode and encode handle the
 * fields in one order and delegate the list to its own codec with the same coder. printIndented
 * renders the fields as indented text, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserListReply
{
  /**
   * The list is created up front because decode reads into the existing userList object.
   */
  public UserListReply() {
    this.userList = new UserInfoList();
  }

  public void decode(AsnDecoder _b)
    throws AsnException
  {
    // Fields are read in wire order: retCode, retMsg, total, the list, then isEnd. Changing this
    // order without changing encode breaks round trips.
    int len = _b.beginSequence();

    this.retCode = _b.readInteger();
    this.retMsg = _b.readOctetString();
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
    _ps.print("userlist = ");
    // The nested list is indented by indent + 2, so its fields sit at column 4 when printing
    // starts at 0.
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
    // Closing the PrintStream flushes all printed text into the buffer before it is read.
    ByteArrayOutputStream _baos = new ByteArrayOutputStream();
    PrintStream _ps = new PrintStream(_baos);
    print(_ps);
    _ps.close();
    return _baos.toString();
  }

  public BigInteger retCode;
  public byte[] retMsg;
  public BigInteger total;
  public UserInfoList userList;
  public BigInteger isEnd;
}

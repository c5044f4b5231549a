/*
 * Holds a user profile as a sequence that mixes integers and octet strings: uid, nick, sex,
 * birthday, email, phone, revStr and revInt. readFrom and writeTo walk these eight fields in one
 * fixed order. dump prints them as indented text, with the byte fields formatted by
 * ByteFormat.format, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class UserProfile2 {
  public BigInteger uid;
  /**
   * Raw bytes from an octet string; this class never decodes them to text, so any charset choice
   * is left to the caller.
   */
  public byte[] nick;
  public BigInteger sex;
  /**
   * An integer, not a date object: no parsing or range check happens here.
   */
  public BigInteger birthday;
  public byte[] email;
  public byte[] phone;
  public byte[] revStr;
  public BigInteger revInt;

  /**
   * Integer and octet string reads interleave here exactly as in writeTo. The read method used at
   * each step must match the write method at the same step, or that position is read as the wrong
   * kind of element.
   */
  public void readFrom(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
    int markPos = is.beginSequence();
    uid = is.readInteger();
    nick = is.readOctetString();
    sex = is.readInteger();
    birthday = is.readInteger();
    email = is.readOctetString();
    phone = is.readOctetString();
    revStr = is.readOctetString();
    revInt = is.readInteger();
    is.endSequence(markPos);
  }

  public void writeTo(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
    int markPos = os.beginSequence();
    os.writeInteger(uid);
    os.writeOctetString(nick);
    os.writeInteger(sex);
    os.writeInteger(birthday);
    os.writeOctetString(email);
    os.writeOctetString(phone);
    os.writeOctetString(revStr);
    os.writeInteger(revInt);
    os.endSequence(markPos);
  }

  public void dump(PrintStream ps) {
    dump(ps, 0);
  }

  /**
   * dump touches every field, so a profile built with new and never filled throws
   * NullPointerException at the first uid.toString() call.
   */
  public void dump(PrintStream ps, int indentLevel) {
    int i;

    ps.println('{' + " -- " + "SEQUENCE" + " --");
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("uid = ");
    ps.print(uid.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("nick = ");
    ps.print(com.asn.util.ByteFormat.format(nick));
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("sex = ");
    ps.print(sex.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("birthday = ");
    ps.print(birthday.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("email = ");
    ps.print(com.asn.util.ByteFormat.format(email));
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("phone = ");
    ps.print(com.asn.util.ByteFormat.format(phone));
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("revstr = ");
    ps.print(com.asn.util.ByteFormat.format(revStr));
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("revint = ");
    ps.print(revInt.toString());
    ps.println();
    for (i = 0; i < indentLevel; ++i) {
      ps.print(' ');
    }
    ps.print('}');
  }

  @Override
  public String toString() {
    // Closing the PrintStream flushes the dump into the buffer before it is converted with the
    // platform default charset.
    java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

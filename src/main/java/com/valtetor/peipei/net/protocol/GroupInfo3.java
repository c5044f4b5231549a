/*
 * Describes a chat room for a user as two integers followed by three octet strings. readFrom and
 * writeTo walk the fields in the same order inside one sequence. dump prints them as indented
 * text, passing the byte arrays through ByteFormat.format, and toString returns that dump as a
 * string.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class GroupInfo3 {
  public BigInteger uid;
  // 聊天房间ID
  public BigInteger groupId;
  // 聊天房间昵称
  public byte[] name;
  // 聊天房间的图标
  public byte[] badgePic;
  // 聊天房间的公告
  public byte[] notice;

  /**
   * Each read consumes the next element, so the integer and octet string reads must keep the same
   * order and count as the writes in writeTo.
   */
  public void readFrom(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
    int markPos = is.beginSequence();
    uid = is.readInteger();
    groupId = is.readInteger();
    name = is.readOctetString();
    badgePic = is.readOctetString();
    notice = is.readOctetString();
    is.endSequence(markPos);
  }

  public void writeTo(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
    int markPos = os.beginSequence();
    os.writeInteger(uid);
    os.writeInteger(groupId);
    os.writeOctetString(name);
    os.writeOctetString(badgePic);
    os.writeOctetString(notice);
    os.endSequence(markPos);
  }

  public void dump(PrintStream ps) {
    dump(ps, 0);
  }

  /**
   * Byte fields go through ByteFormat.format because printing a byte[] directly would only show
   * the array's type and hash.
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
    ps.print("groupid = ");
    ps.print(groupId.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("name = ");
    ps.print(com.asn.util.ByteFormat.format(name));
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("badgepic = ");
    ps.print(com.asn.util.ByteFormat.format(badgePic));
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("notice = ");
    ps.print(com.asn.util.ByteFormat.format(notice));
    ps.println();
    for (i = 0; i < indentLevel; ++i) {
      ps.print(' ');
    }
    ps.print('}');
  }

  @Override
  public String toString() {
    java.io.ByteArrayOutputStream bo = new java.io.ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

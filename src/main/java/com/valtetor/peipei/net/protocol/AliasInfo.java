/*
 * Holds one alias record as a sequence of three integers followed by an octet string. readFrom
 * decodes and writeTo encodes the fields in the same fixed order. dump prints them as indented
 * text, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class AliasInfo {
  // 自身Uid
  public BigInteger selfUid;
  // 别名Uid
  public BigInteger aliasUid;
  public BigInteger type;
  // 别名
  public byte[] alias;

  public void readFrom(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
    // The mark from beginSequence goes back to the matching endSequence. The reads in between
    // follow the order writeTo writes, so reordering either method alone breaks round trips.
    int markPos = is.beginSequence();
    selfUid = is.readInteger();
    aliasUid = is.readInteger();
    type = is.readInteger();
    alias = is.readOctetString();
    is.endSequence(markPos);
  }

  public void writeTo(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
    int markPos = os.beginSequence();
    os.writeInteger(selfUid);
    os.writeInteger(aliasUid);
    os.writeInteger(type);
    os.writeOctetString(alias);
    os.endSequence(markPos);
  }

  public void dump(PrintStream ps) {
    dump(ps, 0);
  }

  /**
   * With indentLevel 0 this prints "{ -- SEQUENCE --", then each field on its own line after two
   * spaces, with a comma after all but the last. It ends with a closing brace and no trailing
   * newline.
   */
  public void dump(PrintStream ps, int indentLevel) {
    int i;

    ps.println('{' + " -- " + "SEQUENCE" + " --");
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("selfuid = ");
    ps.print(selfUid.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("aliasuid = ");
    ps.print(aliasUid.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("type = ");
    ps.print(type.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("alias = ");
    ps.print(com.asn.util.ByteFormat.format(alias));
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

/*
 * Records a loyalty change between two users as a sequence of four integers, a nested GiftMessage,
 * and one more integer. readFrom and writeTo process the fields in that order, handing the nested
 * part to GiftMessage decode and encode in between. dump prints the fields as indented text and
 * delegates the nested part to GiftMessage print; toString returns the dump.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class LoyaltyInfo {
  public BigInteger firstUid;
  public BigInteger secondUid;
  public BigInteger loyaltyInc;
  // 是否关注
  public BigInteger focus;
  /**
   * Created by the constructor and reused; readFrom fills this existing object instead of
   * assigning a new one.
   */
  public GiftMessage giftDeal;
  // 被关注者的uid
  public BigInteger focusedUid;

  /**
   * giftDeal must exist before readFrom runs, because readFrom calls decode on it. Without this, a
   * fresh LoyaltyInfo would throw NullPointerException on its first read.
   */
  public LoyaltyInfo() {
    giftDeal = new GiftMessage();
  }

  public void readFrom(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
    int markPos = is.beginSequence();
    firstUid = is.readInteger();
    secondUid = is.readInteger();
    loyaltyInc = is.readInteger();
    focus = is.readInteger();
    // The nested message sits between focus and focusedUid, so its decode must consume exactly its
    // own part before focusedUid is read.
    giftDeal.decode(is);
    focusedUid = is.readInteger();
    is.endSequence(markPos);
  }

  public void writeTo(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
    int markPos = os.beginSequence();
    os.writeInteger(firstUid);
    os.writeInteger(secondUid);
    os.writeInteger(loyaltyInc);
    os.writeInteger(focus);
    giftDeal.encode(os);
    os.writeInteger(focusedUid);
    os.endSequence(markPos);
  }

  public void dump(PrintStream ps) {
    dump(ps, 0);
  }

  public void dump(PrintStream ps, int indentLevel) {
    int i;

    ps.println('{' + " -- " + "SEQUENCE" + " --");
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    // The printed labels uid1, uid2 and isfocus differ from the field names, so a search of dump
    // output by field name will not find them.
    ps.print("uid1 = ");
    ps.print(firstUid.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("uid2 = ");
    ps.print(secondUid.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("loyaltyinc = ");
    ps.print(loyaltyInc.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("isfocus = ");
    ps.print(focus.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("giftdeal = ");
    // indentLevel + 2 is the depth of this record's field lines. It is passed so the nested output
    // can align under them.
    giftDeal.print(ps, indentLevel + 2);
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("focuseduid = ");
    ps.print(focusedUid.toString());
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

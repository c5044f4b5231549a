/*
 * Carries changes for one post as seven integers in a sequence: the poster's uid, the post id, the
 * like and reply increments, then three further integers. readFrom and writeTo handle all seven in
 * the same order. dump prints them one per line as indented text, and toString returns that dump.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class TopicStats {
  // 发帖者UID
  public BigInteger topicUid;
  // 帖子ID
  public BigInteger topicId;
  // 帖子赞自增长
  public BigInteger appreciateInc;
  // 帖子评论数自增长
  public BigInteger replyInc;
  /**
   * revInt0 to revInt2 are still read and written because they hold positions in the sequence.
   * Dropping one would shift every later field.
   */
  public BigInteger revInt0;
  public BigInteger revInt1;
  public BigInteger revInt2;

  /**
   * Trace: a sequence holding 10, 20, 1, 0, 0, 0, 0 sets topicUid to 10, topicId to 20,
   * appreciateInc to 1 and the remaining four fields to 0.
   */
  public void readFrom(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
    int markPos = is.beginSequence();
    topicUid = is.readInteger();
    topicId = is.readInteger();
    appreciateInc = is.readInteger();
    replyInc = is.readInteger();
    revInt0 = is.readInteger();
    revInt1 = is.readInteger();
    revInt2 = is.readInteger();
    is.endSequence(markPos);
  }

  public void writeTo(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
    int markPos = os.beginSequence();
    os.writeInteger(topicUid);
    os.writeInteger(topicId);
    os.writeInteger(appreciateInc);
    os.writeInteger(replyInc);
    os.writeInteger(revInt0);
    os.writeInteger(revInt1);
    os.writeInteger(revInt2);
    os.endSequence(markPos);
  }

  public void dump(PrintStream ps) {
    dump(ps, 0);
  }

  /**
   * The last field, revint2, ends with a plain newline instead of a comma. The closing brace then
   * follows at indentLevel spaces, with no newline after it.
   */
  public void dump(PrintStream ps, int indentLevel) {
    int i;

    ps.println('{' + " -- " + "SEQUENCE" + " --");
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("topicuid = ");
    ps.print(topicUid.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("topicid = ");
    ps.print(topicId.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("appreciateinc = ");
    ps.print(appreciateInc.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("replyinc = ");
    ps.print(replyInc.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("revint0 = ");
    ps.print(revInt0.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("revint1 = ");
    ps.print(revInt1.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("revint2 = ");
    ps.print(revInt2.toString());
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

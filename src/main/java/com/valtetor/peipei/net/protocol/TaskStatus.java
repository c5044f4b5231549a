/*
 * Reports a task status for a user as a sequence of four integers: uid, taskId, act and
 * statusType. readFrom and writeTo follow that order between beginSequence and endSequence. dump
 * writes the values as indented text, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class TaskStatus {
  // 用户uid
  public BigInteger uid;
  // 任务ID
  public BigInteger taskId;
  // 具体动作
  public BigInteger act;
  // 任务状态
  public BigInteger statusType;

  public void readFrom(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
    int markPos = is.beginSequence();
    uid = is.readInteger();
    taskId = is.readInteger();
    act = is.readInteger();
    statusType = is.readInteger();
    is.endSequence(markPos);
  }

  /**
   * markPos from beginSequence is handed back to endSequence. Every write falls between the two
   * calls so that all four values land inside this one sequence.
   */
  public void writeTo(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
    int markPos = os.beginSequence();
    os.writeInteger(uid);
    os.writeInteger(taskId);
    os.writeInteger(act);
    os.writeInteger(statusType);
    os.endSequence(markPos);
  }

  public void dump(PrintStream ps) {
    dump(ps, 0);
  }

  /**
   * No indent is printed before the opening brace, so when nested it follows a label on the
   * caller's line. Only the field lines and the closing brace are indented.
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
    ps.print("taskid = ");
    ps.print(taskId.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("act = ");
    ps.print(act.toString());
    ps.println(',');
    for (i = 0; i < indentLevel + 2; ++i) {
      ps.print(' ');
    }
    ps.print("statustype = ");
    ps.print(statusType.toString());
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

/*
 * Holds a task list reply of a return code, a raw-byte message, a total, a nested item list, an
 * isEnd integer and a nested activity reward, and moves it through the ASN codec. readFrom and
 * writeTo follow the same six-field order inside one sequence. Each nested object codes its own
 * part, the list after total and the reward last. print renders an indented text tree, and
 * toString returns it.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class TaskListResult {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger total;
    public ItemList3 taskList;
    public BigInteger isEnd;
    public ActivityReward loginReward;

    /**
     * Both nested objects must exist before readFrom, which decodes into each of them in place.
     */
    public TaskListResult() {
        taskList = new ItemList3();
        loginReward = new ActivityReward();
    }

    public void readFrom(com.asn.codec.AsnDecoder dec)
        throws com.asn.codec.AsnException
    {
        // loginReward is decoded after isEnd, so the reward's encoding must follow the integer in
        // the stream, matching writeTo.
        int save = dec.beginSequence();
        retCode = dec.readInteger();
        retMsg = dec.readOctetString();
        total = dec.readInteger();
        taskList.decode(dec);
        isEnd = dec.readInteger();
        loginReward.decode(dec);
        dec.endSequence(save);
    }

    public void writeTo(com.asn.codec.AsnEncoder enc)
        throws com.asn.codec.AsnException
    {
        int envs = enc.beginSequence();
        enc.writeInteger(retCode);
        enc.writeOctetString(retMsg);
        enc.writeInteger(total);
        taskList.encode(enc);
        enc.writeInteger(isEnd);
        loginReward.encode(enc);
        enc.endSequence(envs);
    }

    public void print(java.io.PrintStream s)
    {
        print(s, 0);
    }

    /**
     * Both nested objects print at indent + 2. loginReward is the last field, so it ends with a
     * bare newline rather than a comma before the closing brace.
     */
    public void print(java.io.PrintStream s, int indent)
    {
        int i = 0;
        s.println("{ -- SEQUENCE --");
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("retcode = ");
        s.print(retCode.toString());
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("retmsg = ");
        s.print(com.asn.util.ByteFormat.format(retMsg));
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("total = ");
        s.print(total.toString());
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("tasklist = ");
        taskList.print(s, indent + 2);
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("isend = ");
        s.print(isEnd.toString());
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("loginreward = ");
        loginReward.dumpIndented(s, indent + 2);
        s.println();
        for(i = 0; i < indent; i++) s.print(' ');
        s.print('}');
    }

    @Override
    public String toString()
    {
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        java.io.PrintStream s = new java.io.PrintStream(b);
        print(s);
        s.close();
        return b.toString();
    }
}

/*
 * Represents one page of a reply: a return code, a raw-byte message, a total, a nested topic
 * comment list and an isEnd integer, exchanged through the ASN codec. readFrom fills the fields in
 * declaration order from one sequence, and writeTo emits them in that same order. The nested list
 * reads and writes its own part between total and isEnd. print and toString render the fields as
 * indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class BroadcastListPageResult {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger total;
    public TopicCommentList broadcastList;
    public BigInteger isEnd;

    /**
     * readFrom decodes into this list in place, so the list is created here rather than when
     * reading.
     */
    public BroadcastListPageResult() {
        broadcastList = new TopicCommentList();
    }

    public void readFrom(com.asn.codec.AsnDecoder dec)
        throws com.asn.codec.AsnException
    {
        int save = dec.beginSequence();
        retCode = dec.readInteger();
        retMsg = dec.readOctetString();
        total = dec.readInteger();
        broadcastList.decode(dec);
        isEnd = dec.readInteger();
        dec.endSequence(save);
    }

    public void writeTo(com.asn.codec.AsnEncoder enc)
        throws com.asn.codec.AsnException
    {
        int envs = enc.beginSequence();
        enc.writeInteger(retCode);
        enc.writeOctetString(retMsg);
        enc.writeInteger(total);
        broadcastList.encode(enc);
        enc.writeInteger(isEnd);
        enc.endSequence(envs);
    }

    public void print(java.io.PrintStream s)
    {
        print(s, 0);
    }

    /**
     * For indent 0, the output opens with the SEQUENCE header and indents each field line by two
     * spaces. It hands the nested list indent 2 and ends with an unindented brace and no newline.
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
        s.print("broadcastlist = ");
        broadcastList.print(s, indent + 2);
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("isend = ");
        s.print(isEnd.toString());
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

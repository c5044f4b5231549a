/*
 * Represents a snapshot reply holding a return code, a raw-byte message, a total, a nested topic
 * comment list and an isEnd integer, and maps it to and from the ASN codec. readFrom and writeTo
 * step through these fields in the same order within one sequence. The list handles its own
 * encoding in the fourth position. print gives an indented text view, which toString captures.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class BroadcastListSnapshotResult {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger total;
    public TopicCommentList broadcastList;
    public BigInteger isEnd;

    public BroadcastListSnapshotResult() {
        broadcastList = new TopicCommentList();
    }

    public void readFrom(com.asn.codec.AsnDecoder dec)
        throws com.asn.codec.AsnException
    {
        // beginSequence returns a marker that endSequence needs to close this sequence. Adding or
        // reordering a read here without doing the same in writeTo breaks the round trip.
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
        // The nested list prints with indent + 2, so at indent 0 it is two spaces deeper than the
        // closing brace of this object.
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

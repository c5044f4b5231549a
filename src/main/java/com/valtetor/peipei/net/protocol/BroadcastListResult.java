/*
 * Wraps a reply of a return code, a raw-byte message, a total, a nested topic comment list and an
 * isEnd integer, and encodes or decodes it with the ASN codec. Both codec methods handle the
 * fields in one order inside a single sequence, and the nested list takes its turn after total.
 * The two print methods write an indented text tree, and toString collects that tree into a
 * string.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class BroadcastListResult {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger total;
    public TopicCommentList broadcastList;
    public BigInteger isEnd;

    public BroadcastListResult() {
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
        // The writes must mirror readFrom one for one, since a decoder reading this output expects
        // the integer, octet string, integer, list, integer layout.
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
        // Closing the stream flushes it, so the buffer holds all the printed text before it is
        // decoded with the platform default charset.
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        java.io.PrintStream s = new java.io.PrintStream(b);
        print(s);
        s.close();
        return b.toString();
    }
}

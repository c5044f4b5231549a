/*
 * Carries a reply with a return code, a raw-byte message, a total, a nested red packet list and an
 * isEnd integer, and exchanges it through the ASN codec. readFrom and writeTo handle the fields in
 * one order inside a single sequence. The nested list decodes or encodes itself between total and
 * isEnd. print builds an indented text form, and toString returns it as a string.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class RedPacketListResult {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger total;
    public RedPacketList redPacketList;
    public BigInteger isEnd;

    /**
     * The list is created up front, since readFrom decodes into this object in place.
     */
    public RedPacketListResult() {
        redPacketList = new RedPacketList();
    }

    public void readFrom(com.asn.codec.AsnDecoder dec)
        throws com.asn.codec.AsnException
    {
        // The marker from beginSequence must be passed to endSequence. The read order here must
        // stay the same as the write order in writeTo.
        int save = dec.beginSequence();
        retCode = dec.readInteger();
        retMsg = dec.readOctetString();
        total = dec.readInteger();
        redPacketList.decode(dec);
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
        redPacketList.encode(enc);
        enc.writeInteger(isEnd);
        enc.endSequence(envs);
    }

    public void print(java.io.PrintStream s)
    {
        print(s, 0);
    }

    /**
     * retCode, total and isEnd must be set, or their toString calls throw NullPointerException.
     * Nested output is indented by indent + 2.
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
        s.print("redpacketlist = ");
        redPacketList.printIndented(s, indent + 2);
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

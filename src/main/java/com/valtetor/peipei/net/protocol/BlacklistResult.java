/*
 * Holds a reply of a return code, a raw-byte message, a total, a nested blacklist response and an
 * isEnd integer, and converts it to and from the ASN codec. The read and write paths visit the
 * fields in the same order within one sequence. The nested object decodes or encodes itself in the
 * middle of that sequence. The print methods build an indented text view, which toString turns
 * into a string.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class BlacklistResult {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger total;
    public BlackListResponse blacklist;
    public BigInteger isEnd;

    public BlacklistResult() {
        blacklist = new BlackListResponse();
    }

    public void readFrom(com.asn.codec.AsnDecoder dec)
        throws com.asn.codec.AsnException
    {
        // The token from beginSequence is handed back to endSequence. This method and writeTo must
        // keep the same field order, because fields are matched by position and not by name.
        int save = dec.beginSequence();
        retCode = dec.readInteger();
        retMsg = dec.readOctetString();
        total = dec.readInteger();
        blacklist.decode(dec);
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
        blacklist.encode(enc);
        enc.writeInteger(isEnd);
        enc.endSequence(envs);
    }

    public void print(java.io.PrintStream s)
    {
        print(s, 0);
    }

    /**
     * A null retCode, total or isEnd makes this method throw NullPointerException, so print only
     * objects that have been filled by readFrom or by hand.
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
        s.print("blacklist = ");
        blacklist.printIndented(s, indent + 2);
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

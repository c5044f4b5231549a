/*
 * Carries one reply made of a return code, a raw-byte message, a total, a nested album list and a
 * loyalty integer, and moves it through the ASN codec. readFrom and writeTo visit these five
 * fields in one fixed order inside a single sequence. They pass the same decoder or encoder to the
 * nested list, so its encoding lies between total and loyalty. print lays the fields out as
 * indented text, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class AlbumListResult2 {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger total;
    public AlbumItem albumList;
    public BigInteger loyalty;

    /**
     * The list must exist before readFrom runs, because readFrom decodes into it in place.
     */
    public AlbumListResult2() {
        albumList = new AlbumItem();
    }

    public void readFrom(com.asn.codec.AsnDecoder dec)
        throws com.asn.codec.AsnException
    {
        int save = dec.beginSequence();
        retCode = dec.readInteger();
        retMsg = dec.readOctetString();
        total = dec.readInteger();
        albumList.decode(dec);
        loyalty = dec.readInteger();
        dec.endSequence(save);
    }

    public void writeTo(com.asn.codec.AsnEncoder enc)
        throws com.asn.codec.AsnException
    {
        int envs = enc.beginSequence();
        enc.writeInteger(retCode);
        enc.writeOctetString(retMsg);
        enc.writeInteger(total);
        albumList.encode(enc);
        enc.writeInteger(loyalty);
        enc.endSequence(envs);
    }

    public void print(java.io.PrintStream s)
    {
        print(s, 0);
    }

    /**
     * Each BigInteger field must be non-null here, or its toString call throws
     * NullPointerException. With indent 0 the fields sit two spaces in, and the closing brace is
     * printed with no newline after it.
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
        s.print("albumlist = ");
        albumList.printIndented(s, indent + 2);
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("loyalty = ");
        s.print(loyalty.toString());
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

/*
 * Models a reply of a return code, a raw-byte message, a total and a nested gift record sequence,
 * and moves it through the ASN codec. The read and write methods keep the same four-field order
 * inside one sequence, with the nested sequence coding its own content at the end. print writes an
 * indented view, and toString wraps that output in a string.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class DayBookListResult {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger total;
    public GiftRecordSequenceOf dayBookList;

    /**
     * The nested sequence is built here because readFrom decodes into the existing object and
     * never replaces it.
     */
    public DayBookListResult() {
        dayBookList = new GiftRecordSequenceOf();
    }

    public void readFrom(com.asn.codec.AsnDecoder dec)
        throws com.asn.codec.AsnException
    {
        int save = dec.beginSequence();
        retCode = dec.readInteger();
        retMsg = dec.readOctetString();
        total = dec.readInteger();
        dayBookList.decode(dec);
        dec.endSequence(save);
    }

    public void writeTo(com.asn.codec.AsnEncoder enc)
        throws com.asn.codec.AsnException
    {
        int envs = enc.beginSequence();
        enc.writeInteger(retCode);
        enc.writeOctetString(retMsg);
        enc.writeInteger(total);
        dayBookList.encode(enc);
        enc.endSequence(envs);
    }

    public void print(java.io.PrintStream s)
    {
        print(s, 0);
    }

    /**
     * dayBookList is the last field, so its line gets a bare newline instead of a comma. With
     * indent 0, the closing brace lands at column 0.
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
        s.print("daybooklist = ");
        dayBookList.dump(s, indent + 2);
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

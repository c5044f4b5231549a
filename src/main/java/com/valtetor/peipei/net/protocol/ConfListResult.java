/*
 * Holds a reply with a return code, a raw-byte message, a confVer integer and a nested reply list,
 * and passes it through the ASN codec. The four fields are read and written in one fixed order
 * inside a single sequence. The nested list uses its own read, write and dump methods for its
 * part, which comes last. print renders the fields as indented text, and toString returns it.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class ConfListResult {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger confVer;
    public ReplyList confList;

    public ConfListResult() {
        confList = new ReplyList();
    }

    public void readFrom(com.asn.codec.AsnDecoder dec)
        throws com.asn.codec.AsnException
    {
        // The list field comes last, so after confList.read the sequence is closed with the token
        // saved from beginSequence.
        int save = dec.beginSequence();
        retCode = dec.readInteger();
        retMsg = dec.readOctetString();
        confVer = dec.readInteger();
        confList.read(dec);
        dec.endSequence(save);
    }

    public void writeTo(com.asn.codec.AsnEncoder enc)
        throws com.asn.codec.AsnException
    {
        int envs = enc.beginSequence();
        enc.writeInteger(retCode);
        enc.writeOctetString(retMsg);
        enc.writeInteger(confVer);
        confList.write(enc);
        enc.endSequence(envs);
    }

    public void print(java.io.PrintStream s)
    {
        print(s, 0);
    }

    /**
     * confList is the last field, so no comma follows it. Null retCode or confVer throws
     * NullPointerException.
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
        s.print("confver = ");
        s.print(confVer.toString());
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("conflist = ");
        confList.dump(s, indent + 2);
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

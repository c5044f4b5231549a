/*
 * Holds a reply of a return code, a raw-byte message and five integers named dis, lo1, la1, lo2
 * and la2, and converts it to and from the ASN codec. readFrom fills all seven fields in
 * declaration order from one sequence, and writeTo writes them back in that same order. print lays
 * them out one per indented line, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class LocationRangeResult {

    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger dis;
    public BigInteger lo1;
    public BigInteger la1;
    public BigInteger lo2;
    public BigInteger la2;

    /**
     * This reply has no nested objects, so there is nothing to create here. Every field stays null
     * until readFrom or a caller sets it.
     */
    public LocationRangeResult() {
    }

    public void readFrom(com.asn.codec.AsnDecoder dec)
        throws com.asn.codec.AsnException
    {
        // The last five reads all return integers, so swapping two of them here or in writeTo
        // would raise no error. It would just exchange their values, for example lo1 and la1.
        int save = dec.beginSequence();
        retCode = dec.readInteger();
        retMsg = dec.readOctetString();
        dis = dec.readInteger();
        lo1 = dec.readInteger();
        la1 = dec.readInteger();
        lo2 = dec.readInteger();
        la2 = dec.readInteger();
        dec.endSequence(save);
    }

    public void writeTo(com.asn.codec.AsnEncoder enc)
        throws com.asn.codec.AsnException
    {
        int envs = enc.beginSequence();
        enc.writeInteger(retCode);
        enc.writeOctetString(retMsg);
        enc.writeInteger(dis);
        enc.writeInteger(lo1);
        enc.writeInteger(la1);
        enc.writeInteger(lo2);
        enc.writeInteger(la2);
        enc.endSequence(envs);
    }

    public void print(java.io.PrintStream s)
    {
        print(s, 0);
    }

    /**
     * Each of the six BigInteger fields is printed through toString, so any field still null
     * throws NullPointerException. With indent 0, all seven field lines start two spaces in.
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
        s.print("dis = ");
        s.print(dis.toString());
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("lo1 = ");
        s.print(lo1.toString());
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("la1 = ");
        s.print(la1.toString());
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("lo2 = ");
        s.print(lo2.toString());
        s.println(',');
        for(i = 0; i < indent + 2; i++) s.print(' ');
        s.print("la2 = ");
        s.print(la2.toString());
        s.println();
        for(i = 0; i < indent; i++) s.print(' ');
        s.print('}');
    }

    @Override
    public String toString()
    {
        // The stream is closed before reading the buffer, so everything printed has been flushed
        // into it.
        java.io.ByteArrayOutputStream b = new java.io.ByteArrayOutputStream();
        java.io.PrintStream s = new java.io.PrintStream(b);
        print(s);
        s.close();
        return b.toString();
    }
}

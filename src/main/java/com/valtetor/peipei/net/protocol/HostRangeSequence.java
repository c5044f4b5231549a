/*
 * Carries four integers, selfUid, hostUid, start and num, between one ASN sequence and public
 * fields. writeTo emits them in a fixed order and readFrom expects exactly that order. readFrom
 * closes the sequence with the value beginSequence returned. printTo puts each field on its own
 * line, two spaces past indentLevel, and toString captures that layout as a String. The printing
 * methods call toString on every field, so a null field makes them throw NullPointerException.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class HostRangeSequence {

    public BigInteger selfUid;
    public BigInteger hostUid;
    public BigInteger start;
    public BigInteger num;

	public HostRangeSequence() {

    	/* use default value */
    }

    public void readFrom(AsnDecoder sis)
        throws AsnException
    {
        int dl = sis.beginSequence();
        this.selfUid = sis.readInteger();
        this.hostUid = sis.readInteger();
        this.start = sis.readInteger();
        this.num = sis.readInteger();
        sis.endSequence(dl);
    }

    public void writeTo(AsnEncoder sos)
        throws AsnException
    {
        int pos = sos.beginSequence();
        sos.writeInteger(this.selfUid);
        sos.writeInteger(this.hostUid);
        sos.writeInteger(this.start);
        sos.writeInteger(this.num);
        sos.endSequence(pos);
    }

    public void printTo(PrintStream ps) {
    	printTo(ps, 0);
    }

    /**
     * With indentLevel 4 the fields sit at six spaces and the brace at four. The header line gets
     * no leading spaces, so the caller positions it. No newline follows the brace.
     */
    public void printTo(PrintStream ps, int indentLevel) {
        int sp = indentLevel + 2;
        ps.println("{ -- SEQUENCE --");
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("selfuid = ");
        ps.print(this.selfUid.toString());
        ps.println(',');
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("hostuid = ");
        ps.print(this.hostUid.toString());
        ps.println(',');
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("start = ");
        ps.print(this.start.toString());
        ps.println(',');
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("num = ");
        ps.print(this.num.toString());
        ps.println();
        for (int i = 0; i < indentLevel; ++i) {
           ps.print(' ');
        }
        ps.print('}');
    }

    @Override
    public String toString() {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(boas);
        this.printTo(ps);
        ps.close();
        return boas.toString();
    }

}

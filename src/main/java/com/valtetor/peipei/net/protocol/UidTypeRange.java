/*
 * Binds a four-integer ASN sequence of uid, type, start and num to public BigInteger fields.
 * readFrom decodes and writeTo encodes them in that fixed order, bracketed by beginSequence and
 * the endSequence that takes its result, so the two stay in step. dump prints each field on an
 * indented line, and toString returns that text. Every field must be non-null before printing.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class UidTypeRange {
    /*
     * UidTypeRange ::= SEQUENCE { uid INTEGER, type INTEGER, start INTEGER,
     * num INTEGER }
     */

    public UidTypeRange() {
    }

    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // beginSequence's return value is what endSequence needs to close the sequence. The four
        // reads consume elements in writeTo's order.
        int i = amessage.beginSequence();
        uid = amessage.readInteger();
        type = amessage.readInteger();
        start = amessage.readInteger();
        num = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(uid);
        amessage.writeInteger(type);
        amessage.writeInteger(start);
        amessage.writeInteger(num);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // Field lines are indented i + 2 spaces. With i = 2, "uid = 4," is printed after four
        // spaces.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("type = ");
        printstream.print(type.toString());
        // The first three fields end with a comma; num, below, is the only one without.
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("start = ");
        printstream.print(start.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("num = ");
        printstream.print(num.toString());
        printstream.println();
        // The closing brace is indented i spaces, two fewer than the fields, with no newline after
        // it.
        for (int j = 0; j < i; j++) {
            printstream.print(' ');
        }

        printstream.print('}');
    }

    @Override
	public String toString() {
        java.io.ByteArrayOutputStream bytearrayoutputstream = new java.io.ByteArrayOutputStream();
        java.io.PrintStream printstream = new java.io.PrintStream(bytearrayoutputstream);
        // Output goes to the in-memory buffer; close flushes it before the contents become a
        // String.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger uid;
    public BigInteger type;
    public BigInteger start;
    public BigInteger num;
}

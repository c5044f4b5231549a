/*
 * Encodes and decodes an ASN sequence of three integers, uid, start and num, held in public
 * BigInteger fields. readFrom and writeTo share one field order inside a begin/end sequence pair.
 * dump and toString print the values in that same order as indented text, and need every field
 * set.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class UidStartNum {
    /*
     * UidStartNum ::= SEQUENCE { uid INTEGER, start INTEGER, num INTEGER }
     */

    public UidStartNum() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // endSequence is passed beginSequence's return value to close the same sequence. The reads
        // mirror writeTo's order.
        int i = amessage.beginSequence();
        uid = amessage.readInteger();
        start = amessage.readInteger();
        num = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(uid);
        amessage.writeInteger(start);
        amessage.writeInteger(num);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // Each field gets i + 2 leading spaces. For i = 4, "uid = 9," is preceded by six.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("start = ");
        printstream.print(start.toString());
        // start is not last, so it ends with a comma like uid.
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("num = ");
        printstream.print(num.toString());
        printstream.println();
        // The brace returns to indent i, and no newline follows it.
        for (int j = 0; j < i; j++) {
            printstream.print(' ');
        }

        printstream.print('}');
    }

    @Override
	public String toString() {
        java.io.ByteArrayOutputStream bytearrayoutputstream = new java.io.ByteArrayOutputStream();
        java.io.PrintStream printstream = new java.io.PrintStream(
                bytearrayoutputstream);
        // dump writes to memory; closing the PrintStream flushes it before the buffer becomes a
        // String.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger uid;
    public BigInteger start;
    public BigInteger num;
}

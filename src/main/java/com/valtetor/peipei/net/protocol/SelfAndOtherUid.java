/*
 * Carries two integers, selfuid then otheruid, as one ASN sequence. readFrom and writeTo handle
 * them in that fixed order between a matching beginSequence/endSequence pair. dump and toString
 * print the current values as an indented block.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class SelfAndOtherUid {
    /*
     * SelfAndOtherUid ::= SEQUENCE { selfuid INTEGER, otheruid INTEGER }
     */

    public SelfAndOtherUid() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // endSequence gets back the value beginSequence returned, pairing the close with this
        // open. Reading selfUid before otherUid mirrors the order in writeTo.
        int i = amessage.beginSequence();
        selfUid = amessage.readInteger();
        otherUid = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(selfUid);
        amessage.writeInteger(otherUid);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // Each field line starts with i + 2 spaces. With i = 4, "selfuid = 3," is preceded by six
        // spaces.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("selfuid = ");
        // Both fields must be non-null here, or toString throws NullPointerException.
        printstream.print(selfUid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("otheruid = ");
        printstream.print(otherUid.toString());
        printstream.println();
        // The closing brace gets only i spaces, two fewer than the fields, and no newline is
        // printed after it.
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
        // Output from dump collects in a byte buffer; closing the stream flushes it before
        // conversion to a String.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger selfUid;
    public BigInteger otherUid;
}

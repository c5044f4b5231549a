/*
 * Encodes and decodes a two-integer ASN sequence of selfuid followed by uid, held in public
 * BigInteger fields. readFrom and writeTo walk the fields in one shared order inside a begin/end
 * sequence pair. dump and toString turn the current values into indented text and need both fields
 * non-null.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class SelfAndUidPair {
    /*
     * SelfAndUidPair ::= SEQUENCE { selfuid INTEGER, uid INTEGER }
     */

    public SelfAndUidPair() {
    }
    
    // Methods
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // The value from beginSequence is the argument endSequence needs to finish the same
        // sequence. The two reads follow writeTo's order.
        int i = amessage.beginSequence();
        selfUid = amessage.readInteger();
        uid = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(selfUid);
        amessage.writeInteger(uid);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // At i = 0 this yields two spaces, giving "  selfuid = 10," under the "{ -- SEQUENCE --"
        // header.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("selfuid = ");
        printstream.print(selfUid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("uid = ");
        // uid is the last field, so println() ends its line with no comma.
        printstream.print(uid.toString());
        printstream.println();
        // The closing brace uses i spaces and is left without a trailing newline.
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
        // dump fills the byte buffer; closing the PrintStream flushes it before toString converts
        // it.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger selfUid;
    public BigInteger uid;
}

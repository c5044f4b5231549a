/*
 * Moves two integers, uid and type, between an ASN sequence and public BigInteger fields. readFrom
 * and writeTo use the same order inside a beginSequence/endSequence pair. dump and toString print
 * the values as an indented block, which needs both fields non-null.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class UidType {
    /*
     * UidType ::= SEQUENCE { uid INTEGER, type INTEGER }
     */

    public UidType() {
    }

    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // The value from beginSequence is kept so endSequence can close this sequence. uid is read
        // first because writeTo writes it first.
        int i = amessage.beginSequence();
        uid = amessage.readInteger();
        type = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(uid);
        amessage.writeInteger(type);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // The field lines are indented i + 2 spaces.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("uid = ");
        printstream.print(uid.toString());
        // Only uid, the first of the two fields, gets a trailing comma.
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("type = ");
        printstream.print(type.toString());
        printstream.println();
        // The closing brace uses i spaces and ends without a newline.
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
        // The dump is captured in a byte buffer; close flushes the stream first.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger uid;
    public BigInteger type;
}

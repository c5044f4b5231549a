/*
 * Holds two integers, selfuid and uid, and moves them between an ASN sequence and public fields.
 * readFrom and writeTo use the same order, and dump and toString format the current values as
 * text. The fields must be set before dumping, since the dump calls toString on each.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class SelfAndPeerUid {
    /*
     * SelfAndPeerUid ::= SEQUENCE { selfuid INTEGER, uid INTEGER }
     */

    public SelfAndPeerUid() {
    	// Do nothing.
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // The value beginSequence returns is passed back to endSequence to close this sequence.
        // selfUid is decoded first because writeTo encodes it first.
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

        // The loop indents each field by i + 2 spaces. The opening line is not indented, because
        // the caller places it.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("selfuid = ");
        printstream.print(selfUid.toString());
        // Only the first of the two fields is followed by a comma.
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println();
        // The brace is indented i spaces, so a nested dump lines up with its parent's field
        // column.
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
        // A PrintStream over a ByteArrayOutputStream captures the dump. close flushes it, then the
        // bytes become a String in the default charset.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger selfUid;
    public BigInteger uid;
}

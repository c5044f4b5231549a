/*
 * Carries a single integer, uid, as an ASN sequence. readFrom and writeTo move it between the
 * codec and the public field, and dump and toString show it as a one-field indented block.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class UidRecord2 {
    /*
     * UidRecord2 ::= SEQUENCE { uid INTEGER }
     */

    public UidRecord2() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // Even with one element, the integer is wrapped in a sequence whose close needs the value
        // beginSequence returned.
        int i = amessage.beginSequence();
        uid = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(uid);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // The uid line is indented i + 2 spaces.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("uid = ");
        // A null uid makes toString throw NullPointerException here.
        printstream.print(uid.toString());
        printstream.println();
        // The closing brace is indented i spaces and is not followed by a newline.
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
        // The dump is captured in a byte buffer; close flushes it before conversion.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger uid;
}

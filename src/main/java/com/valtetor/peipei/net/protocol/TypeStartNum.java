/*
 * Maps a three-integer ASN sequence, type then start then num, onto public BigInteger fields.
 * readFrom and writeTo process them in that order between a matching beginSequence/endSequence
 * pair. dump and toString render the values as an indented block. All three must be non-null for
 * the text output to work.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class TypeStartNum {
    /*
     * TypeStartNum ::= SEQUENCE { type INTEGER, start INTEGER, num INTEGER }
     */

    public TypeStartNum() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // The return value of beginSequence is handed to endSequence to close this sequence. The
        // reads follow the same order as writeTo.
        int i = amessage.beginSequence();
        type = amessage.readInteger();
        start = amessage.readInteger();
        num = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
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

        // Field lines are indented i + 2 spaces. At i = 0 the block is the header, "  type = …,",
        // "  start = …,", "  num = …" and "}".
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("type = ");
        printstream.print(type.toString());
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
        // num is the final field, so no comma follows it.
        printstream.print(num.toString());
        printstream.println();
        // The brace is placed at indent i with no trailing newline.
        for (int j = 0; j < i; j++) {
            printstream.print(' ');
        }

        printstream.print('}');
    }

    @Override
	public String toString() {
        java.io.ByteArrayOutputStream bytearrayoutputstream = new java.io.ByteArrayOutputStream();
        java.io.PrintStream printstream = new java.io.PrintStream(bytearrayoutputstream);
        // Text from dump lands in the byte buffer; close flushes it so the returned String is
        // complete.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger type;
    public BigInteger start;
    public BigInteger num;
}

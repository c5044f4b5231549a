/*
 * Binds a four-integer ASN sequence of selfuid, uid, start and num to public BigInteger fields.
 * readFrom and writeTo process the fields in that order between a paired
 * beginSequence/endSequence, so the decoded object matches what was encoded. dump prints an
 * indented block with one field per line, and toString returns that block as a String. All four
 * fields must be non-null before dumping.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class SelfUidStartNum {
    /*
     * SelfUidStartNum ::= SEQUENCE { selfuid INTEGER, uid INTEGER, start
     * INTEGER, num INTEGER }
     */

    public SelfUidStartNum() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // The result of beginSequence goes to endSequence to close the same sequence. The four
        // reads match writeTo's order one for one.
        int i = amessage.beginSequence();
        selfUid = amessage.readInteger();
        uid = amessage.readInteger();
        start = amessage.readInteger();
        num = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(selfUid);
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

        // Each field line is indented i + 2 spaces. For i = 0, the lines read "  selfuid = …,"
        // through "  num = …" under the header.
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
        printstream.print(uid.toString());
        // Every field except the last is followed by a comma, so the first three get one.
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
        // num is last, so its line ends with a plain newline.
        printstream.println();
        // Only i spaces precede the closing brace, and no newline is written after it.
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
        // The dump goes to a byte buffer; closing the stream flushes it so toString sees all of
        // the text.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger selfUid;
    public BigInteger uid;
    public BigInteger start;
    public BigInteger num;
}

/*
 * Wraps one octet-string field, smileid, in an ASN sequence. readFrom stores the decoded bytes in
 * the public array, and writeTo encodes that array back out. dump and toString print it as hex
 * through the library's ByteFormat helper.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;

public class SmileId {
    /*
     * SmileId ::= SEQUENCE { smileid OCTET STRING }
     */

    public SmileId() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // endSequence receives the value from beginSequence to close the sequence around the
        // single octet string.
        int i = amessage.beginSequence();
        smileId = amessage.readOctetString();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeOctetString(smileId);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // The field line is indented i + 2 spaces, and the brace below gets i.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("smileid = ");
        // The byte array is printed as hex text rather than as raw bytes.
        printstream.print(com.asn.util.ByteFormat.toHexString(smileId));
        printstream.println();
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
        // The dump goes to memory; closing the PrintStream flushes it before the String is built.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public byte smileId[];
}

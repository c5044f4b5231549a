/*
 * Maps a four-integer ASN sequence (uid, appver, fromos, confver) onto public BigInteger fields.
 * readFrom fills the fields from a decoder, writeTo sends them to an encoder, and dump and
 * toString render them as indented text. Both codec methods handle the fields in the same fixed
 * order, so what writeTo emits reads back into the same fields. Reordering one method without the
 * other would swap values on the wire. The fields are the only state, and the text methods need
 * all four set first.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class ClientVersion {
    /*
     * ClientVersion ::= SEQUENCE { uid INTEGER, appver INTEGER, fromos INTEGER, confver INTEGER }
     */

    public ClientVersion() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // The value returned by beginSequence is kept and handed to endSequence, so the codec
        // closes the same sequence it opened. Each readInteger takes the next element in schema
        // order.
        int i = amessage.beginSequence();
        uid = amessage.readInteger();
        appVer = amessage.readInteger();
        fromOs = amessage.readInteger();
        confVer = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(uid);
        amessage.writeInteger(appVer);
        amessage.writeInteger(fromOs);
        amessage.writeInteger(confVer);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // Field lines are indented i + 2 spaces and the closing brace i spaces. At i = 0 the
        // output is "{ -- SEQUENCE --", four lines such as "  uid = 7,", then "}" with no newline
        // after it.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("uid = ");
        // BigInteger.toString is called on the field, so a field left null makes the dump throw
        // NullPointerException.
        printstream.print(uid.toString());
        printstream.println(',');

        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("appver = ");
        printstream.print(appVer.toString());
        printstream.println(',');

        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("fromos = ");
        printstream.print(fromOs.toString());
        printstream.println(',');

        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("confver = ");
        printstream.print(confVer.toString());
        // The last field ends without a comma, unlike the three before it.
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
        // dump writes into the in-memory buffer; close flushes the PrintStream before the bytes
        // are turned into a String with the platform default charset.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger uid;
    public BigInteger appVer;
    public BigInteger fromOs;
    public BigInteger confVer;
}

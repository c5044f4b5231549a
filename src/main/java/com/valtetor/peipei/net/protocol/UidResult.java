/*
 * Carries a return code, a byte-array message and a uid as one SEQUENCE of integer, octets,
 * integer. readFrom fills the fields, writeTo emits them in the same order, and printTo and
 * toString give an indented text view.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UidResult {
    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger uid;
    public void readFrom(AsnDecoder decoder) throws AsnException {
        // The three reads sit between beginSequence and endSequence, joined by mark; changing
        // their order breaks round trips with writeTo.
        int mark = decoder.beginSequence();
        this.retCode = decoder.readInteger();
        this.retMsg = decoder.readOctets();
        this.uid = decoder.readInteger();
        decoder.endSequence(mark);
    }

    public void writeTo(AsnEncoder encoder) throws AsnException {
        int mark = encoder.beginSequence();
        encoder.writeInteger(this.retCode);
        encoder.writeOctets(this.retMsg);
        encoder.writeInteger(this.uid);
        encoder.endSequence(mark);
    }

    public void printTo(PrintStream stream) {
        this.printTo(stream, 0);
    }

    /**
     * With indent 2 the uid line, the last one, has 4 spaces and no comma. The closing brace
     * follows on its own line after 2 spaces, with no newline.
     */
    public void printTo(PrintStream stream, int indent) {
        stream.println("{ -- SEQUENCE --");
        int i;
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("retcode = ");
        stream.print(this.retCode.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("retmsg = ");
        stream.print(ByteFormat.format(this.retMsg));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("uid = ");
        stream.print(this.uid.toString());
        stream.println();
        for(i = 0; i < indent; ++i) {
            stream.print(' ');
        }

        stream.print('}');
    }

    @Override
    public String toString() {
        // Closing the stream flushes everything printTo wrote into the buffer before the buffer is
        // read.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(buffer);
        this.printTo(stream);
        stream.close();
        return buffer.toString();
    }
}

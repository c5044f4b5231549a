/*
 * Carries a return code, a byte-array message and two integers, idx and uid, as one SEQUENCE in
 * that order. readFrom and writeTo mirror each other element by element, and printTo and toString
 * list the four fields as indented text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class IndexUidResult {
    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger idx;
    public BigInteger uid;
    public void readFrom(AsnDecoder decoder) throws AsnException {
        // Four elements are read in wire order; swapping idx and uid here without doing the same
        // in writeTo would silently exchange their values.
        int mark = decoder.beginSequence();
        this.retCode = decoder.readInteger();
        this.retMsg = decoder.readOctets();
        this.idx = decoder.readInteger();
        this.uid = decoder.readInteger();
        decoder.endSequence(mark);
    }

    public void writeTo(AsnEncoder encoder) throws AsnException {
        int mark = encoder.beginSequence();
        encoder.writeInteger(this.retCode);
        encoder.writeOctets(this.retMsg);
        encoder.writeInteger(this.idx);
        encoder.writeInteger(this.uid);
        encoder.endSequence(mark);
    }

    public void printTo(PrintStream stream) {
        this.printTo(stream, 0);
    }
    /**
     * For retCode 0, idx 3 and uid 7 at indent 0, the output is the header line, then the retcode
     * = 0, retmsg, idx = 3 and uid = 7 lines, each after two spaces. Every line but uid ends in a
     * comma, and the closing brace follows with no newline.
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

        stream.print("idx = ");
        stream.print(this.idx.toString());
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
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(buffer);
        this.printTo(stream);
        stream.close();
        return buffer.toString();
    }
}

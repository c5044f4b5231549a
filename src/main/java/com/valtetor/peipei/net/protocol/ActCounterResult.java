/*
 * Carries a return code, a message kept as raw bytes and a nested ActCounter, and converts them to
 * and from one encoded SEQUENCE through the codec's decoder and encoder. readFrom and writeTo walk
 * the elements in the same order, and the wire form depends on that order. printTo renders the
 * same fields as indented text, and toString captures that text as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ActCounterResult {
    public BigInteger retCode;
    public byte[] retMsg;
    /**
     * Created up front so readFrom decodes into an existing object; retCode and retMsg stay null
     * until they are read or assigned.
     */
    public ActCounter actCounter = new ActCounter();

    public void readFrom(AsnDecoder decoder) throws AsnException {
        int mark = decoder.beginSequence();
        this.retCode = decoder.readInteger();
        this.retMsg = decoder.readOctets();
        // Read between beginSequence and endSequence, so the counter's elements are part of this
        // sequence and come after retMsg.
        this.actCounter.readFrom(decoder);
        decoder.endSequence(mark);
    }

    public void writeTo(AsnEncoder encoder) throws AsnException {
        int mark = encoder.beginSequence();
        encoder.writeInteger(this.retCode);
        encoder.writeOctets(this.retMsg);
        this.actCounter.writeTo(encoder);
        encoder.endSequence(mark);
    }

    public void printTo(PrintStream stream) {
        this.printTo(stream, 0);
    }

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

        stream.print("actcounter = ");
        this.actCounter.dump(stream, indent + 2);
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

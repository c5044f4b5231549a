/*
 * Carries a return code, a byte-array message, a uid and a nested Property, converting them to and
 * from one encoded SEQUENCE. The nested value is decoded, encoded and printed by its own methods
 * at its place in the sequence, after uid, so its elements travel inside this sequence.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PropertyResult {
    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger uid;
    /**
     * Allocated here so readFrom can decode into it without a null check; the other fields stay
     * null until they are read or assigned.
     */
    public Property property = new Property();
    public void readFrom(AsnDecoder decoder) throws AsnException {
        int mark = decoder.beginSequence();
        this.retCode = decoder.readInteger();
        this.retMsg = decoder.readOctets();
        this.uid = decoder.readInteger();
        this.property.decode(decoder);
        decoder.endSequence(mark);
    }

    public void writeTo(AsnEncoder encoder) throws AsnException {
        int mark = encoder.beginSequence();
        encoder.writeInteger(this.retCode);
        encoder.writeOctets(this.retMsg);
        encoder.writeInteger(this.uid);
        this.property.encode(encoder);
        encoder.endSequence(mark);
    }

    public void printTo(PrintStream stream) {
        this.printTo(stream, 0);
    }

    /**
     * Every BigInteger field must be set before printing, since toString is called on each one
     * directly.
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
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("property = ");
        // Passes indent + 2, the indent used for this object's own field lines, so the nested
        // value is placed relative to them.
        this.property.printIndented(stream, indent + 2);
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

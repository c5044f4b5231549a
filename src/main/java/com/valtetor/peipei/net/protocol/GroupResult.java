/*
 * Carries a return code, a byte-array message and a group id, encoded as one SEQUENCE of integer,
 * octets, integer. readFrom fills the fields from a decoder, writeTo emits them in the same order,
 * and printTo and toString turn them into indented text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GroupResult {
    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger groupId;
    public void readFrom(AsnDecoder decoder) throws AsnException {
        // The mark from beginSequence goes back to endSequence, pairing the two around the three
        // reads; the order of the reads must match writeTo.
        int mark = decoder.beginSequence();
        this.retCode = decoder.readInteger();
        this.retMsg = decoder.readOctets();
        this.groupId = decoder.readInteger();
        decoder.endSequence(mark);
    }

    public void writeTo(AsnEncoder encoder) throws AsnException {
        int mark = encoder.beginSequence();
        encoder.writeInteger(this.retCode);
        encoder.writeOctets(this.retMsg);
        encoder.writeInteger(groupId);
        encoder.endSequence(mark);
    }

    public void printTo(PrintStream stream) {
        this.printTo(stream, 0);
    }
    /**
     * With indent 2 the header starts where the caller left off and each field line gets 4 spaces.
     * The closing brace gets 2 spaces and no newline, so the caller finishes the line.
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

        stream.print("groupid = ");
        stream.print(groupId.toString());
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

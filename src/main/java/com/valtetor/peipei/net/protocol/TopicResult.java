/*
 * Carries a return code, a byte-array message, a topic uid and a topic id as one SEQUENCE.
 * readFrom and writeTo handle the four elements in the same order, with topicUid before topicId.
 * printTo and toString render them as indented text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TopicResult {
    public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger topicUid;
    public BigInteger topicId;
    public void readFrom(AsnDecoder decoder) throws AsnException {
        // Both trailing elements are integers, so only their position keeps topicUid and topicId
        // from being swapped.
        int mark = decoder.beginSequence();
        this.retCode = decoder.readInteger();
        this.retMsg = decoder.readOctets();
        this.topicUid = decoder.readInteger();
        this.topicId = decoder.readInteger();
        decoder.endSequence(mark);
    }

    public void writeTo(AsnEncoder encoder) throws AsnException {
        int mark = encoder.beginSequence();
        encoder.writeInteger(this.retCode);
        encoder.writeOctets(this.retMsg);
        encoder.writeInteger(this.topicUid);
        encoder.writeInteger(this.topicId);
        encoder.endSequence(mark);
    }

    public void printTo(PrintStream stream) {
        this.printTo(stream, 0);
    }

    /**
     * Each BigInteger field is printed by calling toString on it, so all must be non-null. At
     * indent 0 the output ends with topicid on the last field line with no comma, then a bare
     * closing brace.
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

        stream.print("topicuid = ");
        stream.print(this.topicUid.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("topicid = ");
        stream.print(this.topicId.toString());
        stream.println();
        for(i = 0; i < indent; ++i) {
            stream.print(' ');
        }

        stream.print('}');
    }

    @Override
    public String toString() {
        // The text is built in memory through printTo, so it matches what printTo writes to any
        // other stream.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(buffer);
        this.printTo(stream);
        stream.close();
        return buffer.toString();
    }
}

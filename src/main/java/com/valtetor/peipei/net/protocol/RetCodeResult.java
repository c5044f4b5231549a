/*
 * Holds the same two elements as RetCodeMsgResult, a return code and a byte-array message, in the
 * same SEQUENCE layout, with matching read, write and text-printing methods.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RetCodeResult {
    public BigInteger retCode;
    public byte[] retMsg;
    public void readFrom(AsnDecoder decoder) throws AsnException {
        // The mark pairs beginSequence with endSequence around the two reads; retCode must come
        // before retMsg, as it does in writeTo.
        int mark = decoder.beginSequence();
        this.retCode = decoder.readInteger();
        this.retMsg = decoder.readOctets();
        decoder.endSequence(mark);
    }
    public void writeTo(AsnEncoder encoder) throws AsnException {
        int mark = encoder.beginSequence();
        encoder.writeInteger(this.retCode);
        encoder.writeOctets(this.retMsg);
        encoder.endSequence(mark);
    }
    public void printTo(PrintStream stream) {
        this.printTo(stream, 0);
    }
    /**
     * The header has no leading spaces, so a caller can print it right after a label on the same
     * line. With indent 4 the two field lines get 6 spaces and the brace gets 4.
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

/*
 * Carries only a return code and a byte-array message, encoded as a two-element SEQUENCE of
 * integer then octets. readFrom and writeTo mirror each other, and printTo and toString render the
 * pair as indented text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RetCodeMsgResult {
    public BigInteger retCode;
    public byte[] retMsg;
    public void readFrom(AsnDecoder decoder) throws AsnException {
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
     * At indent 0 this prints the header line, then the retcode and retmsg lines indented by two
     * spaces, with a comma only after retcode. A closing brace follows with no trailing newline.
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
        // Closing the PrintStream flushes it into the buffer before the buffer's bytes are turned
        // into a String with the platform default charset.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(buffer);
        this.printTo(stream);
        stream.close();
        return buffer.toString();
    }
}

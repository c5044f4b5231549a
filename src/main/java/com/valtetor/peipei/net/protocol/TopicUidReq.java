/*
 * Carries three BigInteger values (selfUid, topicUid, topicId) that encode writes, and decode
 * reads, as one sequence through the AsnEncoder/AsnDecoder codec. The field order is the same in
 * both directions and is the only thing that ties a value to a field. print shows the fields as an
 * indented block, and toString returns that block as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class TopicUidReq {
    public BigInteger selfUid;
    public BigInteger topicUid;
    public BigInteger topicId;

    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqLen;
        // The value kept here is passed to endOf after topicId, matching the encodeSequence and
        // encodeEnd pair in encode.
        seqLen = asn1data.decodeSequence();

        this.selfUid = asn1data.decodeInteger();
        this.topicUid = asn1data.decodeInteger();
        this.topicId = asn1data.decodeInteger();

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();
        asn1data.encodeInteger(this.selfUid);
        asn1data.encodeInteger(this.topicUid);
        // topicId is written last and must remain last to line up with decode.
        asn1data.encodeInteger(this.topicId);
        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        // One space per pass of this empty-bodied loop gives each field an indent of indentLevel +
        // 2; at level 0 that is 2 spaces.
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("selfuid = ");
        out.print(this.selfUid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("topicuid = ");
        out.print(this.topicUid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("topicid = ");
        out.print(this.topicId.toString());
        // The final field ends with a bare newline rather than a comma before the closing brace.
        out.println();

        for (i = 0; i < indentLevel; out.print(' '), i++)
            ;
        out.print('}');
    }

    public String toString() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(output);
        print(ps);
        // close flushes the PrintStream so the buffer holds the whole dump before it is converted
        // to a String.
        ps.close();
        return output.toString();
    }
}

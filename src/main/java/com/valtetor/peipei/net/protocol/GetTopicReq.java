/*
 * Holds six BigInteger values (uid, topicUid, topicId, isGetTopic, start, num) and moves them
 * through the AsnEncoder/AsnDecoder codec as one sequence. decode and encode handle the fields in
 * exactly this order, and the order is the only thing that links a value to its field, so
 * inserting or reordering a field changes the wire layout for both directions at once. print
 * writes an indented text form, and toString routes print into an in-memory stream to return the
 * same text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class GetTopicReq {

    public BigInteger uid;
    public BigInteger topicUid;
    public BigInteger topicId;
    /**
     * Carried as a plain integer like the other fields; no range check is applied here, so any
     * value the decoder yields is stored as is.
     */
    public BigInteger isGetTopic;
    public BigInteger start;
    public BigInteger num;

    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqLen;
        // decodeSequence opens the enclosing sequence and returns the value that endOf later
        // receives, so the six reads below must sit between these two calls.
        seqLen = asn1data.decodeSequence();

        this.uid = asn1data.decodeInteger();
        this.topicUid = asn1data.decodeInteger();
        this.topicId = asn1data.decodeInteger();
        this.isGetTopic = asn1data.decodeInteger();
        this.start = asn1data.decodeInteger();
        this.num = asn1data.decodeInteger();

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();
        asn1data.encodeInteger(this.uid);
        asn1data.encodeInteger(this.topicUid);
        asn1data.encodeInteger(this.topicId);
        asn1data.encodeInteger(this.isGetTopic);
        asn1data.encodeInteger(this.start);
        asn1data.encodeInteger(this.num);
        // encodeEnd gets the value that encodeSequence returned, closing the same sequence that
        // was opened before the six integers were written.
        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        // Each field line is indented indentLevel + 2 spaces by this empty-bodied loop; with
        // indentLevel 4 a field line starts at column 6.
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("uid = ");
        // toString is called directly on each field, so print throws NullPointerException if any
        // of the six fields is still null, for example on an object that was never decoded.
        out.print(this.uid.toString());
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
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("isgettopic = ");
        out.print(this.isGetTopic.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("start = ");
        out.print(this.start.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("num = ");
        out.print(this.num.toString());
        out.println();

        // The closing brace is indented indentLevel spaces, two fewer than the fields, while the
        // opening line has no indent of its own because the caller has already positioned the
        // cursor.
        for (i = 0; i < indentLevel; out.print(' '), i++)
            ;
        out.print('}');
    }

    public String toString() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(output);
        print(ps);
        ps.close();
        return output.toString();
    }

}

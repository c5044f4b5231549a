/*
 * Holds three BigInteger values (selfUid, uid, taskId) and moves them through the
 * AsnEncoder/AsnDecoder codec as one sequence, in that order, for both decode and encode. Because
 * the fields are positional, a change to one method's order must be made in the other as well.
 * print and toString produce the same indented text form, with toString capturing print's output
 * in memory.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class TaskReq {
    public BigInteger selfUid;
    public BigInteger uid;
    public BigInteger taskId;

    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqLen;
        // The value from decodeSequence goes to endOf after taskId, so the three reads are framed
        // by one open and one close.
        seqLen = asn1data.decodeSequence();

        this.selfUid = asn1data.decodeInteger();
        this.uid = asn1data.decodeInteger();
        this.taskId = asn1data.decodeInteger();

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();
        asn1data.encodeInteger(this.selfUid);
        asn1data.encodeInteger(this.uid);
        // taskId is written last, matching decode, which reads it last.
        asn1data.encodeInteger(this.taskId);
        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        // Each field is indented indentLevel + 2 spaces by the update clause of this empty-bodied
        // loop.
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("selfuid = ");
        // Calling toString on each field means print needs all three fields to be non-null.
        out.print(this.selfUid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("uid = ");
        out.print(this.uid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("taskid = ");
        out.print(this.taskId.toString());
        // taskId ends with a bare newline instead of a comma, so the closing brace sits on its own
        // line at indentLevel spaces.
        out.println();

        for (i = 0; i < indentLevel; out.print(' '), i++)
            ;
        out.print('}');
    }

    public String toString() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(output);
        print(ps);
        // The stream is closed before the buffer is read so all printed text has been flushed into
        // it.
        ps.close();
        return output.toString();
    }
}

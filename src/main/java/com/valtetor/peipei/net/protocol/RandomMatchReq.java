/*
 * Carries five BigInteger values (selfUid, startUid, sex, step, num) that decode reads from and
 * encode writes to the AsnEncoder/AsnDecoder codec as one sequence. Both methods walk the fields
 * in the same fixed order, which is the only link between a position in the sequence and a field,
 * so the two must change together. print gives an indented dump, and toString returns that dump as
 * a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class RandomMatchReq {

    public BigInteger selfUid;
    public BigInteger startUid;
    public BigInteger sex;
    public BigInteger step;
    public BigInteger num;

    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqLen;
        // The int kept here is passed to endOf after the fifth read, pairing the close with this
        // open.
        seqLen = asn1data.decodeSequence();

        this.selfUid = asn1data.decodeInteger();
        this.startUid = asn1data.decodeInteger();
        this.sex = asn1data.decodeInteger();
        // Reads are positional: a peer that sends the fields in another order or with a different
        // count fills these fields with the wrong values or makes the codec throw AsnException.
        this.step = asn1data.decodeInteger();
        this.num = asn1data.decodeInteger();

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();
        asn1data.encodeInteger(this.selfUid);
        asn1data.encodeInteger(this.startUid);
        asn1data.encodeInteger(this.sex);
        asn1data.encodeInteger(this.step);
        asn1data.encodeInteger(this.num);
        // The value from encodeSequence is given back to encodeEnd so the sequence opened above is
        // the one that is closed.
        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        // One space is printed per pass of this empty-bodied loop, indenting each field by
        // indentLevel + 2 spaces.
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("selfuid = ");
        out.print(this.selfUid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("startuid = ");
        out.print(this.startUid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("sex = ");
        out.print(this.sex.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("step = ");
        out.print(this.step.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("num = ");
        out.print(this.num.toString());
        // The last field gets no trailing comma; only a newline separates it from the closing
        // brace.
        out.println();

        for (i = 0; i < indentLevel; out.print(' '), i++)
            ;
        out.print('}');
    }

    public String toString() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(output);
        print(ps);
        // close flushes the PrintStream into the ByteArrayOutputStream, so the String built next
        // contains all of the printed text.
        ps.close();
        return output.toString();
    }

}

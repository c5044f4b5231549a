/*
 * Carries five BigInteger values (selfUid, startUid, sex, step, num) and converts them to and from
 * a single sequence through the AsnEncoder/AsnDecoder codec. decode and encode both handle the
 * fields in this one order, and that order alone decides which value lands in which field. print
 * renders an indented text block in which every line except the last ends in a comma, and toString
 * captures that block as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class RandomUserReq {

    public BigInteger selfUid;
    public BigInteger startUid;
    public BigInteger sex;
    public BigInteger step;
    public BigInteger num;

    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqLen;
        // The int returned by decodeSequence is kept so that endOf can be called with it after the
        // last field.
        seqLen = asn1data.decodeSequence();

        this.selfUid = asn1data.decodeInteger();
        this.startUid = asn1data.decodeInteger();
        this.sex = asn1data.decodeInteger();
        this.step = asn1data.decodeInteger();
        this.num = asn1data.decodeInteger();

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();
        // All five fields must be set before encoding, since each is handed unchanged to
        // encodeInteger.
        asn1data.encodeInteger(this.selfUid);
        asn1data.encodeInteger(this.startUid);
        asn1data.encodeInteger(this.sex);
        asn1data.encodeInteger(this.step);
        asn1data.encodeInteger(this.num);
        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        // The empty-bodied loop prints indentLevel + 2 spaces before each field; at indentLevel 2
        // that is 4 spaces.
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
        // A plain newline after the last value puts the closing brace on the next line, indented
        // indentLevel spaces.
        out.println();

        for (i = 0; i < indentLevel; out.print(' '), i++)
            ;
        out.print('}');
    }

    public String toString() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(output);
        print(ps);
        // Flushing through close is needed before reading the buffer; the bytes are then decoded
        // with the platform default charset.
        ps.close();
        return output.toString();
    }

}

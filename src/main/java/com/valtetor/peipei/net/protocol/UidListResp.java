/*
 * Wraps one BigIntegerSequenceOf in an outer sequence: decode opens the sequence, lets uids decode
 * itself, and then calls endOf, and encode mirrors those steps. print nests the list's dump two
 * spaces deeper than the enclosing braces.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;

public class UidListResp {

    public BigIntegerSequenceOf uids;

    /**
     * uids is created here so that decode always has an instance to fill and encode and print
     * always have one to use.
     */
    public UidListResp() {
        this.uids = new BigIntegerSequenceOf();
    }

    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.decodeSequence();

        // Decoding fills the list created in the constructor instead of replacing it, so the same
        // instance is reused when decode is called.
        this.uids.decode(asn1data);

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();

        // The list writes itself between encodeSequence and encodeEnd, so it is nested inside this
        // outer sequence.
        this.uids.encode(asn1data);

        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("uids = ");
        // The nested dump gets indentLevel + 2, the same indent as the field label, so at level 0
        // the list's contents line up two spaces in.
        this.uids.dump(out, indentLevel + 2);
        out.println();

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

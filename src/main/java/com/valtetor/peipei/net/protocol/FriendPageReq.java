/*
 * Holds four BigInteger values and converts them to and from one sequence through the
 * AsnEncoder/AsnDecoder codec. encode writes selfUid, uid, start and num in that order between
 * encodeSequence and encodeEnd, and decode reads them back in the same order between
 * decodeSequence and endOf. The fields carry no names on the wire, so both orders must stay
 * identical or a peer will read each value into the wrong field. print renders a readable block,
 * and toString captures that block as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class FriendPageReq {

    public BigInteger selfUid;
    public BigInteger uid;
    public BigInteger start;
    public BigInteger num;

    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqLen;
        // The int returned here is handed to endOf once the last field is read, so the opening and
        // closing calls stay paired around the four integers.
        seqLen = asn1data.decodeSequence();

        this.selfUid = asn1data.decodeInteger();
        this.uid = asn1data.decodeInteger();
        this.start = asn1data.decodeInteger();
        this.num = asn1data.decodeInteger();

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();
        // Every field must be non-null before encode runs, because each one is passed straight to
        // encodeInteger.
        asn1data.encodeInteger(this.selfUid);
        asn1data.encodeInteger(this.uid);
        asn1data.encodeInteger(this.start);
        asn1data.encodeInteger(this.num);
        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        // The loop body is empty and the update clause prints one space per pass, so each field
        // line is indented indentLevel + 2 spaces; at level 0 that is 2 spaces.
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("selfuid = ");
        out.print(this.selfUid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("uid = ");
        out.print(this.uid.toString());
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
        // The last field ends with a bare newline instead of a comma, so the closing brace goes on
        // its own line at indentLevel spaces.
        out.println();

        for (i = 0; i < indentLevel; out.print(' '), i++)
            ;
        out.print('}');
    }

    public String toString() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(output);
        print(ps);
        // Closing the PrintStream flushes it into the byte buffer before the buffer is turned into
        // a String with the platform default charset.
        ps.close();
        return output.toString();
    }

}

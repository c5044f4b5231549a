/*
 * Holds three BigInteger values (topicUid, topicId, isGetCommentNum) and converts them to and from
 * a single sequence through the AsnEncoder/AsnDecoder codec. decode and encode visit the fields in
 * the same order, and that order is the whole wire contract, since no field names are encoded.
 * print writes an indented dump, and toString captures that dump as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class TopicCommentNumReq {

    public BigInteger topicUid;
    public BigInteger topicId;
    public BigInteger isGetCommentNum;

    public void decode(AsnDecoder asn1data) throws AsnException {
        // The int from decodeSequence is held until the last read and then given to endOf, so the
        // three fields are read inside one sequence.
        int seqLen;
        seqLen = asn1data.decodeSequence();

        // topicUid is written without the this. prefix, but it still assigns the field, because no
        // local of that name exists.
        topicUid = asn1data.decodeInteger();
        this.topicId = asn1data.decodeInteger();
        this.isGetCommentNum = asn1data.decodeInteger();

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();
        asn1data.encodeInteger(this.topicUid);
        asn1data.encodeInteger(this.topicId);
        asn1data.encodeInteger(this.isGetCommentNum);
        // encodeEnd receives the value encodeSequence returned, closing the sequence that holds
        // the three integers.
        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        // The empty-bodied loop prints indentLevel + 2 spaces before each field line.
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("topicuid = ");
        // Each field's toString is called directly, so all three fields must be non-null before
        // print.
        out.print(this.topicUid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("topicid = ");
        out.print(this.topicId.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("isgetcommentnum = ");
        out.print(this.isGetCommentNum.toString());
        // The last field takes no comma, so the closing brace comes on its own line at indentLevel
        // spaces.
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

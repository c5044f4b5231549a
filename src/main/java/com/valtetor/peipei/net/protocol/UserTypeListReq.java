/*
 * Holds five BigInteger values (selfUid, uid, type, start, num) and moves them to and from a
 * single sequence through the AsnEncoder/AsnDecoder codec, in that order for both decode and
 * encode. The sequence carries no field names, so the shared order is the contract with the peer
 * and both methods must change together. print produces an indented block, and toString captures
 * it as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class UserTypeListReq {

    public BigInteger selfUid;
    public BigInteger uid;
    public BigInteger type;
    public BigInteger start;
    public BigInteger num;

    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqLen;
        // The int returned here is given to endOf after num, so all five reads happen inside one
        // sequence.
        seqLen = asn1data.decodeSequence();

        this.selfUid = asn1data.decodeInteger();
        this.uid = asn1data.decodeInteger();
        this.type = asn1data.decodeInteger();
        this.start = asn1data.decodeInteger();
        // A short or reordered sequence from a peer leaves later fields misassigned or makes the
        // codec throw AsnException partway through, so some fields may already be overwritten by
        // then.
        this.num = asn1data.decodeInteger();

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();
        asn1data.encodeInteger(this.selfUid);
        asn1data.encodeInteger(this.uid);
        asn1data.encodeInteger(this.type);
        asn1data.encodeInteger(this.start);
        asn1data.encodeInteger(this.num);
        // encodeEnd takes the value from encodeSequence, closing the sequence around the five
        // integers.
        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        // Each field line gets indentLevel + 2 spaces from this empty-bodied loop; at level 0, num
        // is printed at column 2.
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("selfuid = ");
        // toString is called on each field directly, so all five fields must be non-null before
        // print.
        out.print(this.selfUid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("uid = ");
        out.print(this.uid.toString());
        out.println(',');
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("type = ");
        out.print(this.type.toString());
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
        // num takes a bare newline instead of a comma, which puts the closing brace on the next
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
        // close flushes the PrintStream so the ByteArrayOutputStream holds the complete dump
        // before it becomes a String.
        ps.close();
        return output.toString();
    }

}

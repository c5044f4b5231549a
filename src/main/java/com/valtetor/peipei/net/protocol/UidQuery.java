/*
 * Wraps a single BigInteger, uid, in a one-field sequence that decode reads and encode writes
 * through the AsnEncoder/AsnDecoder codec, with print and toString giving the indented text form.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;

public class UidQuery {

    public BigInteger uid;

    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqLen;
        // The int from decodeSequence is passed to endOf after uid, framing the lone field the
        // same way encode does.
        seqLen = asn1data.decodeSequence();

        this.uid = asn1data.decodeInteger();

        asn1data.endOf(seqLen);
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqLen;
        seqLen = asn1data.encodeSequence();
        // uid must be set before encoding, since it is handed directly to encodeInteger.
        asn1data.encodeInteger(this.uid);
        asn1data.encodeEnd(seqLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE --");
        // This empty-bodied loop prints indentLevel + 2 spaces, so at level 0 the field line
        // starts two spaces in.
        for (i = 0; i < indentLevel + 2; out.print(' '), i++)
            ;
        out.print("uid = ");
        out.print(this.uid.toString());
        // A newline without a comma ends the only field, and the closing brace follows at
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
        // close flushes the PrintStream into the byte buffer before the buffer is converted with
        // the platform default charset.
        ps.close();
        return output.toString();
    }

}

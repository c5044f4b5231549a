/*
 * Carries uid, start and num as one ASN sequence in both directions. decode reads and encode
 * writes the three integers in that same order, each bracketed by a beginSequence and endSequence
 * pair sharing one tag. The printing methods and toString show the fields as indented text. All
 * three fields must be set before encoding or printing.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserRange {
    
    public UserRange() {
        super();
    }
    
    public BigInteger uid;
    public BigInteger start;
    public BigInteger num;

    
    /**
     * start is read before num. Swapping them in only one of decode or encode would exchange the
     * two values silently.
     */
    public void decode(AsnDecoder dec) throws AsnException {
        int tag_UserRange = dec.beginSequence();
        uid = dec.readInteger();
        start = dec.readInteger();
        num = dec.readInteger();
        dec.endSequence(tag_UserRange);
    }
    
    /**
     * Every field is written unconditionally, so all three must be non-null here.
     */
    public void encode(AsnEncoder enc) throws AsnException {
        int tag_UserRange = enc.beginSequence();
        enc.writeInteger(uid);
        enc.writeInteger(start);
        enc.writeInteger(num);
        enc.endSequence(tag_UserRange);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * Example: indent 2 prints uid, start and num at four spaces each and the closing brace at
     * two, with no newline after it.
     */
    public void printIndented(PrintStream ps, int indent) {
        int j;
        ps.println("{ -- SEQUENCE --");

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("uid = ");
        ps.print(uid.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("start = ");
        ps.print(start.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("num = ");
        ps.print(num.toString());
        ps.println();

        for (j = 0; j < indent; j++)
            ps.print(' ');
        ps.print('}');
    }
    
    @Override
    public String toString() {
        // Buffers the print output and closes the stream to flush it before converting to a
        // String.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

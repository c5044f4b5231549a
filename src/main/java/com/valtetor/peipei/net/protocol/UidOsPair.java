/*
 * Holds a pair of integers, uid and fromos, and carries them through the ASN codec as one
 * sequence. decode and encode handle them in the same order, and the printing methods render both
 * as indented text. Both fields must be set before encoding or printing.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UidOsPair {
    
    public UidOsPair() {
        super();
    }
    
    public BigInteger uid;
    public BigInteger fromos;

    
    /**
     * uid is read first and fromos second. Matching encode's order is what keeps the two from
     * being swapped.
     */
    public void decode(AsnDecoder dec) throws AsnException {
        int tag_UidOsPair = dec.beginSequence();
        uid = dec.readInteger();
        fromos = dec.readInteger();
        dec.endSequence(tag_UidOsPair);
    }
    
    public void encode(AsnEncoder enc) throws AsnException {
        int tag_UidOsPair = enc.beginSequence();
        enc.writeInteger(uid);
        enc.writeInteger(fromos);
        enc.endSequence(tag_UidOsPair);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * With indent 0 the output is the opening line, then uid and fromos each indented two spaces,
     * then a closing brace with no trailing newline.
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
        ps.print("fromos = ");
        ps.print(fromos.toString());
        ps.println();

        for (j = 0; j < indent; j++)
            ps.print(' ');
        ps.print('}');
    }
    
    @Override
    public String toString() {
        // print output is buffered and the stream closed to flush it before conversion to a
        // String.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

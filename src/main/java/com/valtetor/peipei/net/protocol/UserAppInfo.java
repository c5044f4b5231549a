/*
 * Moves uid, appver and fromos through the ASN codec as one sequence. decode and encode share that
 * field order, and each closes the sequence with the tag its beginSequence returned. print and
 * toString turn the current values into indented text. No field has a default, so every one must
 * be assigned before encoding or printing.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserAppInfo {
    
    public UserAppInfo() {
        super();
    }
    
    public BigInteger uid;
    public BigInteger appver;
    public BigInteger fromos;

    
    /**
     * Three integers are read in fixed order. An extra or missing read here would desynchronise
     * this record from whatever follows it on the decoder.
     */
    public void decode(AsnDecoder dec) throws AsnException {
        int tag_UserAppInfo = dec.beginSequence();
        uid = dec.readInteger();
        appver = dec.readInteger();
        fromos = dec.readInteger();
        dec.endSequence(tag_UserAppInfo);
    }
    
    /**
     * Each field is handed to writeInteger in decode's order, with no null or range checks here.
     */
    public void encode(AsnEncoder enc) throws AsnException {
        int tag_UserAppInfo = enc.beginSequence();
        enc.writeInteger(uid);
        enc.writeInteger(appver);
        enc.writeInteger(fromos);
        enc.endSequence(tag_UserAppInfo);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * Only fromos, the last line, ends without a comma. The brace is printed at indent with no
     * newline so a caller can continue the line.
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
        ps.print("appver = ");
        ps.print(appver.toString());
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
        // Collects print output in memory, closing the stream first so the buffer holds
        // everything.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

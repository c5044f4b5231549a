/*
 * Converts uid, type, start and num between public fields and a single ASN sequence. decode and
 * encode use one fixed order and bracket it with the sequence tag returned by beginSequence.
 * printIndented renders each field on its own line, and toString captures that rendering. The wire
 * layout is field for field the same as TypedRangeItems.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TypedRangeList {
    
    public TypedRangeList() {
        super();
    }
    
    public BigInteger uid;
    public BigInteger type;
    public BigInteger start;
    public BigInteger num;

    
    /**
     * The reads must stay in this order to line up with encode. Any read out of place would assign
     * a neighbouring integer to the wrong field.
     */
    public void decode(AsnDecoder dec) throws AsnException {
        int tag_TypedRangeList = dec.beginSequence();
        uid = dec.readInteger();
        type = dec.readInteger();
        start = dec.readInteger();
        num = dec.readInteger();
        dec.endSequence(tag_TypedRangeList);
    }
    
    /**
     * All four fields are written unconditionally, so a null in any of them reaches the encoder.
     */
    public void encode(AsnEncoder enc) throws AsnException {
        int tag_TypedRangeList = enc.beginSequence();
        enc.writeInteger(uid);
        enc.writeInteger(type);
        enc.writeInteger(start);
        enc.writeInteger(num);
        enc.endSequence(tag_TypedRangeList);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * Every field is dereferenced for toString, so printing an instance that was never filled
     * fails at uid.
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
        ps.print("type = ");
        ps.print(type.toString());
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
        // Closing the stream flushes print output into the buffer before it becomes a String.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

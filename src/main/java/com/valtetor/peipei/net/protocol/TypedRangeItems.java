/*
 * Maps four integers, uid, type, start and num, to and from one ASN sequence. decode fills the
 * fields in declared order, encode emits them in that same order, and both pair beginSequence with
 * endSequence through the returned tag. printIndented and toString render the fields for
 * diagnostics. The fields have the same names and wire layout as TypedRangeList.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TypedRangeItems {
    
    public TypedRangeItems() {
        super();
    }
    
    public BigInteger uid;
    public BigInteger type;
    public BigInteger start;
    public BigInteger num;

    
    /**
     * The fields are filled strictly in wire order. Inserting a new read anywhere but the end
     * would shift every later value.
     */
    public void decode(AsnDecoder dec) throws AsnException {
        int tag_TypedRangeItems = dec.beginSequence();
        uid = dec.readInteger();
        type = dec.readInteger();
        start = dec.readInteger();
        num = dec.readInteger();
        dec.endSequence(tag_TypedRangeItems);
    }
    
    /**
     * Uses the same order as decode, so an encoder and decoder built on this class agree field by
     * field.
     */
    public void encode(AsnEncoder enc) throws AsnException {
        int tag_TypedRangeItems = enc.beginSequence();
        enc.writeInteger(uid);
        enc.writeInteger(type);
        enc.writeInteger(start);
        enc.writeInteger(num);
        enc.endSequence(tag_TypedRangeItems);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * With indent 0 this prints four field lines at two spaces, each ending with a comma except
     * num, then a brace at column zero with no newline.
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
        // print output is captured in a byte buffer, and the stream is closed before the buffer is
        // read back as text.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

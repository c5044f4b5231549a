/*
 * Encodes and decodes a five-integer ASN sequence: selfuid, type, startid, step and num. Both
 * directions use that same fixed order inside one beginSequence and endSequence pair. The printing
 * methods and toString expose the fields as indented text. Every field must be non-null before
 * encoding or printing, because both read each one.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class StepRange {
    
    public StepRange() {
        super();
    }
    
    public BigInteger selfuid;
    public BigInteger type;
    public BigInteger startid;
    public BigInteger step;
    public BigInteger num;

    
    /**
     * The order of these reads defines which wire element lands in which field. step and num are
     * adjacent integers, so swapping them would go unnoticed by the codec.
     */
    public void decode(AsnDecoder dec) throws AsnException {
        int tag_StepRange = dec.beginSequence();
        selfuid = dec.readInteger();
        type = dec.readInteger();
        startid = dec.readInteger();
        step = dec.readInteger();
        num = dec.readInteger();
        dec.endSequence(tag_StepRange);
    }
    
    /**
     * The begin tag is held until all five integers are written and is then used to close the
     * sequence. The encoder is handed each field as-is, with no range checks here.
     */
    public void encode(AsnEncoder enc) throws AsnException {
        int tag_StepRange = enc.beginSequence();
        enc.writeInteger(selfuid);
        enc.writeInteger(type);
        enc.writeInteger(startid);
        enc.writeInteger(step);
        enc.writeInteger(num);
        enc.endSequence(tag_StepRange);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * Each field gets its own line at indent+2, with a trailing comma on all but num. The brace
     * closes at indent without a newline, matching the nested style the other protocol records
     * use.
     */
    public void printIndented(PrintStream ps, int indent) {
        int j;
        ps.println("{ -- SEQUENCE --");

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("selfuid = ");
        ps.print(selfuid.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("type = ");
        ps.print(type.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("startid = ");
        ps.print(startid.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("step = ");
        ps.print(step.toString());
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
        // Collects the print output in memory, then closes the stream to flush it before
        // converting the bytes to a String.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

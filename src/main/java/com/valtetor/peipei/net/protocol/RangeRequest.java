/*
 * Packs selfuid, hostuid, start and num into one ASN sequence and unpacks them again. encode and
 * decode share the same field order, and each brackets its work with a beginSequence and
 * endSequence pair. The printing methods format the current fields as an indented block, and
 * toString returns that block as text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RangeRequest {
    
    public RangeRequest() {
        super();
    }
    
    public BigInteger selfuid;
    public BigInteger hostuid;
    public BigInteger start;
    public BigInteger num;

    
    /**
     * Each readInteger consumes the next element, so the assignments must stay in wire order. The
     * tag from beginSequence closes the same sequence at the end.
     */
    public void decode(AsnDecoder dec) throws AsnException {
        int tag_RangeRequest = dec.beginSequence();
        selfuid = dec.readInteger();
        hostuid = dec.readInteger();
        start = dec.readInteger();
        num = dec.readInteger();
        dec.endSequence(tag_RangeRequest);
    }
    
    /**
     * Every field is passed to the encoder, so all four must be set first, not only the ones a
     * given request needs.
     */
    public void encode(AsnEncoder enc) throws AsnException {
        int tag_RangeRequest = enc.beginSequence();
        enc.writeInteger(selfuid);
        enc.writeInteger(hostuid);
        enc.writeInteger(start);
        enc.writeInteger(num);
        enc.endSequence(tag_RangeRequest);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * Field lines use indent+2 spaces and the closing brace uses indent. With indent 4, that gives
     * six spaces before selfuid and four before the brace.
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
        ps.print("hostuid = ");
        ps.print(hostuid.toString());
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
        // Buffers print output and closes the stream so nothing stays unflushed when the bytes
        // become a String.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

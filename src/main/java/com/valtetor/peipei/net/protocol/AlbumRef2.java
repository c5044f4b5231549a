/*
 * Holds three integers and moves them through the ASN codec as one sequence. decode reads selfuid,
 * uid and albumid in that order, and encode writes them in the same order. print and toString
 * render the same fields as indented text. All three fields start null, so they must be set, by
 * decode or by hand, before encode or any printing.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AlbumRef2 {
    
    public AlbumRef2() {
        super();
    }
    
    public BigInteger selfuid;
    public BigInteger uid;
    public BigInteger albumid;

    
    public void decode(AsnDecoder dec) throws AsnException {
        // The int returned by beginSequence is kept and handed back to endSequence, so the codec
        // closes the same sequence it opened.
        int tag_AlbumRef2 = dec.beginSequence();
        selfuid = dec.readInteger();
        uid = dec.readInteger();
        albumid = dec.readInteger();
        dec.endSequence(tag_AlbumRef2);
    }
    
    public void encode(AsnEncoder enc) throws AsnException {
        int tag_AlbumRef2 = enc.beginSequence();
        enc.writeInteger(selfuid);
        enc.writeInteger(uid);
        enc.writeInteger(albumid);
        enc.endSequence(tag_AlbumRef2);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * No indentation is written before the opening line, because a caller nesting this block has
     * already written its label there. Fields go at indent+2 and the brace at indent, with no
     * trailing newline. Example: indent 0 puts fields at two spaces and the brace at column zero.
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
        ps.print("uid = ");
        ps.print(uid.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("albumid = ");
        ps.print(albumid.toString());
        ps.println();

        for (j = 0; j < indent; j++)
            ps.print(' ');
        ps.print('}');
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

/*
 * Moves a byte-array word and a BigInteger act between the public fields and an ASN.1 sequence,
 * octet string first, and renders them as indented text. decode and encode share that fixed order,
 * and toString reuses print with indent zero.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.math.BigInteger;

public class WordAction {
    public byte[] word;
    public BigInteger act;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // startpos from beginSequence lets endSequence close the sequence. A failure reading act
        // leaves word already overwritten.
        int startpos = buf.beginSequence();
        word = buf.readOctetString();
        act = buf.readInteger();
        buf.endSequence(startpos);
    }
    
    //encodes component class to encoding buffer
    public void encode(AsnEncoder buf) throws AsnException {
        int startpos = buf.beginSequence();
        // These writes must follow decode's order; writing act first would make the reader meet an
        // integer where it expects an octet string.
        buf.writeOctetString(word);
        buf.writeInteger(act);
        buf.endSequence(startpos);
    }
    
    //prints component class
    public void print(java.io.PrintStream out) {
        print(out, 0);
    }
    
    //prints component class
    public void print(java.io.PrintStream out, int indent) {
        out.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("word = ");
        {
            // word is printed through ByteFormat, while act uses BigInteger.toString.
            String strvalue = ByteFormat.format(word);
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("act = ");
        {
            // A null act throws NullPointerException here, after the word line has already been
            // printed.
            String strvalue = act.toString();
            out.print(strvalue);
        }
        out.println();
        for (int i = 0; i < indent; i++) out.print(' ');
        out.print('}');
    }
    
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = new java.io.PrintStream(bos);
        print(out);
        out.close();
        // The text is produced after close flushes bos, using the platform default charset.
        return bos.toString();
    }
}

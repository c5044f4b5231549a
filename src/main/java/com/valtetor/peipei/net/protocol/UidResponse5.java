/*
 * Carries a lone BigInteger uid as an ASN.1 sequence for the codec buffers, with an indented text
 * dump from print that toString captures.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.math.BigInteger;

public class UidResponse5 {
    public BigInteger uid;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // The startpos returned by beginSequence is passed to endSequence to close the sequence
        // around the uid read.
        int startpos = buf.beginSequence();
        uid = buf.readInteger();
        buf.endSequence(startpos);
    }
    
    //encodes component class to encoding buffer
    public void encode(AsnEncoder buf) throws AsnException {
        int startpos = buf.beginSequence();
        buf.writeInteger(uid);
        buf.endSequence(startpos);
    }
    
    //prints component class
    public void print(java.io.PrintStream out) {
        print(out, 0);
    }
    
    //prints component class
    public void print(java.io.PrintStream out, int indent) {
        // For uid 0 at indent 0 this prints "{ -- SEQUENCE --", "  uid = 0", then "}" without a
        // newline. A null uid throws NullPointerException.
        out.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("uid = ");
        {
            String strvalue = uid.toString();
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
        // After close flushes into bos, the bytes are turned into text with the platform default
        // charset.
        return bos.toString();
    }
}

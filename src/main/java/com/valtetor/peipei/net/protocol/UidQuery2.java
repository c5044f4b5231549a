/*
 * Moves a single BigInteger uid between the public field and an ASN.1 sequence, and prints it as
 * indented text through print and toString.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.math.BigInteger;

public class UidQuery2 {
    public BigInteger uid;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // startpos from beginSequence is needed by endSequence to close the sequence around the
        // one uid read.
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
        // For uid 12 at indent 0: "{ -- SEQUENCE --", "  uid = 12", then "}" with no trailing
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
        // Closing first flushes the PrintStream into bos, and the result is decoded with the
        // platform default charset.
        return bos.toString();
    }
}

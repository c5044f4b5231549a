/*
 * Wraps one BigInteger uid in an ASN.1 sequence, reading and writing it through the codec buffers,
 * and prints it as indented text via print and toString.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.math.BigInteger;

public class UidNotice {
    public BigInteger uid;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // beginSequence's returned position is given to endSequence, so the single uid read must
        // sit between them.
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
        // At indent 2 and uid 9: "{ -- SEQUENCE --", "    uid = 9", then "  }". A null uid throws
        // NullPointerException.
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
        // bos holds the flushed output after close and is decoded with the platform default
        // charset.
        return bos.toString();
    }
}

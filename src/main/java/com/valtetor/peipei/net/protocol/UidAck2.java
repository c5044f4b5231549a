/*
 * Wraps a single BigInteger uid in an ASN.1 sequence for the codec buffers and prints it as
 * indented text, with toString reusing print.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.math.BigInteger;

public class UidAck2 {
    public BigInteger uid;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // The startpos from beginSequence closes the sequence in endSequence. Only uid is read
        // between them.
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
        // For uid 5 at indent 0 this prints "{ -- SEQUENCE --", "  uid = 5", then "}" with no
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
        // close flushes into bos, and the text uses the platform default charset.
        return bos.toString();
    }
}

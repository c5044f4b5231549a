/*
 * Holds an octet string and three BigInteger values and maps them to and from an ASN.1 sequence,
 * with an indented text dump for inspection. decode assigns the public fields in wire order, and
 * encode writes them back in that same order. print and toString read the same fields, so an
 * object must be filled in before it is printed.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.math.BigInteger;

public class GuessingFinger {
    public byte[] guessingstrid;
    public BigInteger selfuid;
    public BigInteger finger;
    public BigInteger peeruid;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // The startpos from beginSequence closes the sequence in endSequence. A failed read leaves
        // the object partly updated, with the earlier fields holding new values.
        int startpos = buf.beginSequence();
        guessingstrid = buf.readOctetString();
        selfuid = buf.readInteger();
        finger = buf.readInteger();
        peeruid = buf.readInteger();
        buf.endSequence(startpos);
    }
    
    //encodes component class to encoding buffer
    public void encode(AsnEncoder buf) throws AsnException {
        int startpos = buf.beginSequence();
        // Must mirror decode field for field: octet string first, then selfuid, finger, peeruid.
        buf.writeOctetString(guessingstrid);
        buf.writeInteger(selfuid);
        buf.writeInteger(finger);
        buf.writeInteger(peeruid);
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
        out.print("guessingstrid = ");
        {
            // The octet string goes through ByteFormat; the integers use toString and throw
            // NullPointerException on null.
            String strvalue = ByteFormat.format(guessingstrid);
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("selfuid = ");
        {
            String strvalue = selfuid.toString();
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("finger = ");
        {
            String strvalue = finger.toString();
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("peeruid = ");
        {
            String strvalue = peeruid.toString();
            out.print(strvalue);
        }
        // The last field gets a bare newline instead of a comma. The brace is then indented by
        // indent alone and is not followed by a newline.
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
        return bos.toString();
    }
}

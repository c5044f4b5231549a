/*
 * Carries one octet string and four BigInteger values as an ASN.1 sequence, moving them between
 * the public fields and the codec buffers and printing them as indented text. On the wire the
 * octet string comes first and the integers follow in declared order. decode and encode must keep
 * that order identical, since nothing else ties a value to its field. toString calls print with
 * indent zero, so both produce the same format.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.math.BigInteger;

public class GuessingAnte {
    public byte[] guessingstrid;
    public BigInteger selfuid;
    public BigInteger finger;
    public BigInteger peeruid;
    public BigInteger ante;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // beginSequence's returned position goes to endSequence after the last field. If any read
        // throws, the fields read before it have already been overwritten.
        int startpos = buf.beginSequence();
        guessingstrid = buf.readOctetString();
        selfuid = buf.readInteger();
        finger = buf.readInteger();
        peeruid = buf.readInteger();
        ante = buf.readInteger();
        buf.endSequence(startpos);
    }
    
    //encodes component class to encoding buffer
    public void encode(AsnEncoder buf) throws AsnException {
        int startpos = buf.beginSequence();
        // Reordering these writes against decode's reads would silently shift values between
        // fields on the receiving side, for example finger into peeruid.
        buf.writeOctetString(guessingstrid);
        buf.writeInteger(selfuid);
        buf.writeInteger(finger);
        buf.writeInteger(peeruid);
        buf.writeInteger(ante);
        buf.endSequence(startpos);
    }
    
    //prints component class
    public void print(java.io.PrintStream out) {
        print(out, 0);
    }
    
    //prints component class
    public void print(java.io.PrintStream out, int indent) {
        // With indent 2, each field line starts with four spaces and the closing brace with two.
        // The opening line gets no leading spaces, so it continues whatever the caller last
        // printed on the current line.
        out.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("guessingstrid = ");
        {
            // guessingstrid prints through ByteFormat; each BigInteger field throws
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
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("ante = ");
        {
            String strvalue = ante.toString();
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
        // close flushes the PrintStream into bos before the bytes are turned into a String with
        // the platform default charset.
        return bos.toString();
    }
}

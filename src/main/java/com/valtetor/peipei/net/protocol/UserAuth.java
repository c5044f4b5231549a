/*
 * Maps a byte-array username and a BigInteger type to and from an ASN.1 sequence, octet string
 * first, and prints both as indented text. decode and encode must keep that order, since a reader
 * expecting an integer first would fail on the octet string. toString captures print's output.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.math.BigInteger;

public class UserAuth {
    public byte[] username;
    public BigInteger type;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // The beginSequence position is handed to endSequence. If reading type throws, username
        // has already been replaced.
        int startpos = buf.beginSequence();
        username = buf.readOctetString();
        type = buf.readInteger();
        buf.endSequence(startpos);
    }
    
    //encodes component class to encoding buffer
    public void encode(AsnEncoder buf) throws AsnException {
        int startpos = buf.beginSequence();
        buf.writeOctetString(username);
        buf.writeInteger(type);
        buf.endSequence(startpos);
    }
    
    //prints component class
    public void print(java.io.PrintStream out) {
        print(out, 0);
    }
    
    //prints component class
    public void print(java.io.PrintStream out, int indent) {
        // username is rendered by ByteFormat, type by BigInteger.toString, which throws
        // NullPointerException on null. The brace closes at indent with no newline after it.
        out.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("username = ");
        {
            String strvalue = ByteFormat.format(username);
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("type = ");
        {
            String strvalue = type.toString();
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
        // close flushes into bos first, and the String uses the platform default charset.
        return bos.toString();
    }
}

/*
 * Maps four BigInteger values (selfuid, peeruid, skillid, point) to and from an ASN.1 sequence and
 * prints them as indented text. decode, encode and print all visit the public fields in declared
 * order, so changing that order in one place but not the others breaks round-tripping. toString
 * delegates to print with indent zero.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.math.BigInteger;

public class SkillPoint {
    public BigInteger selfuid;
    public BigInteger peeruid;
    public BigInteger skillid;
    public BigInteger point;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // startpos ties endSequence to this sequence. Fields are assigned as they are read, so a
        // failed read leaves the earlier ones updated.
        int startpos = buf.beginSequence();
        selfuid = buf.readInteger();
        peeruid = buf.readInteger();
        skillid = buf.readInteger();
        point = buf.readInteger();
        buf.endSequence(startpos);
    }
    
    //encodes component class to encoding buffer
    public void encode(AsnEncoder buf) throws AsnException {
        int startpos = buf.beginSequence();
        // Only position identifies each integer here. All four share one type, so a reordering
        // would not fail, it would just swap values.
        buf.writeInteger(selfuid);
        buf.writeInteger(peeruid);
        buf.writeInteger(skillid);
        buf.writeInteger(point);
        buf.endSequence(startpos);
    }
    
    //prints component class
    public void print(java.io.PrintStream out) {
        print(out, 0);
    }
    
    //prints component class
    public void print(java.io.PrintStream out, int indent) {
        // With indent 4, the fields are indented six spaces and the brace four. Any null field
        // throws NullPointerException at its toString, after the preceding lines are already
        // printed.
        out.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("selfuid = ");
        {
            String strvalue = selfuid.toString();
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
        out.print("skillid = ");
        {
            String strvalue = skillid.toString();
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("point = ");
        {
            String strvalue = point.toString();
            out.print(strvalue);
        }
        out.println();
        for (int i = 0; i < indent; i++) out.print(' ');
        out.print('}');
    }
    
    @Override
    public String toString() {
        // close flushes the PrintStream into bos, and the bytes are decoded with the platform
        // default charset.
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = new java.io.PrintStream(bos);
        print(out);
        out.close();
        return bos.toString();
    }
}

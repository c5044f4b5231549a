/*
 * Carries three BigInteger values (selfuid, peeruid, skillid) as an ASN.1 sequence and prints them
 * as indented text. decode and encode use the same fixed field order, and print follows it too.
 * toString reuses print with indent zero.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.math.BigInteger;

public class SkillRelation {
    public BigInteger selfuid;
    public BigInteger peeruid;
    public BigInteger skillid;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // The position from beginSequence is passed to endSequence, bracketing the three reads. An
        // exception midway leaves the earlier fields overwritten.
        int startpos = buf.beginSequence();
        selfuid = buf.readInteger();
        peeruid = buf.readInteger();
        skillid = buf.readInteger();
        buf.endSequence(startpos);
    }
    
    //encodes component class to encoding buffer
    public void encode(AsnEncoder buf) throws AsnException {
        int startpos = buf.beginSequence();
        // All three values are integers, so this order is the only thing matching each one to
        // decode's fields.
        buf.writeInteger(selfuid);
        buf.writeInteger(peeruid);
        buf.writeInteger(skillid);
        buf.endSequence(startpos);
    }
    
    //prints component class
    public void print(java.io.PrintStream out) {
        print(out, 0);
    }
    
    //prints component class
    public void print(java.io.PrintStream out, int indent) {
        // For indent 0 and values 1, 2, 3 the output is "{ -- SEQUENCE --", "  selfuid = 1,", "
        // peeruid = 2,", "  skillid = 3", then "}" with no trailing newline.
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

/*
 * Encodes a report as a sequence of four integers, actuid, skilluid, skillid and reasonid,
 * followed by the reasonother octet string. decode reads exactly what encode writes, in the same
 * order, so any field change has to be made in both. dump prints the fields as an indented tree
 * with reasonother routed through ByteFormat. toString returns that tree as text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class SkillReport {
		
	public BigInteger actuid;
	
	public BigInteger skilluid;
	
	public BigInteger skillid;
	
	public BigInteger reasonid;
	
	public byte[] reasonother;

	/**
	 * Overwrites each field from the next sequence. reasonother must be read last as an octet
	 * string, matching its position in encode.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		 int index = dec.beginSequence();
		 this.actuid = dec.decodeInteger();
		 this.skilluid = dec.decodeInteger();
		 this.skillid = dec.decodeInteger();
		 this.reasonid = dec.decodeInteger();
		 this.reasonother = dec.decodeOctetString();
		 dec.end(index);
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.actuid);
		enc.encodeInteger(this.skilluid);
		enc.encodeInteger(this.skillid);
		enc.encodeInteger(this.reasonid);
		enc.encodeOctetString(this.reasonother);
		enc.end(index);
	}

	public void dump(PrintStream s) {
		dump(s, 0);
	}
	
	/**
	 * Integer fields print through toString, so a null one throws NullPointerException. The header
	 * is not indented, field lines use indent+2, and the closing brace stays at indent with no
	 * newline.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        s.println("{ -- SEQUENCE --");      
    
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("actuid = ");
        s.print(this.actuid.toString());
        s.println(',');        
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("skilluid = ");
        s.print(this.skilluid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("skillid = ");
        s.print(this.skillid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("reasonid = ");
        s.print(this.reasonid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("reasonother = ");
        s.print(ByteFormat.format(this.reasonother));
        s.println();

        for (i=0; i<indent; i++) s.print(' ');
        s.print('}');
    }
		
	/**
	 * dump output goes into a byte buffer, and closing the stream flushes it before the bytes are
	 * turned into a String.
	 */
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream s = new PrintStream(baos);
        dump(s);
        s.close();
        return baos.toString();
    }

}

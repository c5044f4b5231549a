/*
 * Holds uid, type and act as three integers and sends them through the codec as one sequence,
 * decoded and encoded in that order. dump and toString produce a readable tree of the fields.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public  class TypeActRecord {		
	public BigInteger uid;
	public BigInteger type;
	public BigInteger act ;	
	
	/**
	 * The three reads are positional and all integers, so their order must match encode exactly or
	 * values land in the wrong fields.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();
		this.uid = dec.decodeInteger();
		this.type = dec.decodeInteger();
		this.act = dec.decodeInteger();
		dec.end(index);
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.uid);
		enc.encodeInteger(this.type);
		enc.encodeInteger(this.act);
		enc.end(index);
	}
	
	public void dump(PrintStream s) {
		dump(s, 0);
	}
	
	/**
	 * Field lines go at indent+2 with commas after uid and type, and the brace goes at indent with
	 * no newline. A null field throws NullPointerException at its toString call.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        s.println("{ -- SEQUENCE --");      
    
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("uid = ");
        s.print(this.uid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("type = ");
        s.print(this.type.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("act = ");
        s.print(this.act.toString());
        s.println();

        for (i=0; i<indent; i++) s.print(' ');
        s.print('}');
    }
		
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream s = new PrintStream(baos);
        dump(s);
        s.close();
        return baos.toString();
    }

}

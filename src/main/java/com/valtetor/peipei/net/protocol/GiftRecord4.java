/*
 * Carries three integers, uid, act and giftid, as one codec sequence. decode and encode use the
 * same field order, dump prints the fields as an indented tree, and toString returns that tree as
 * text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public class GiftRecord4 {		
	public BigInteger uid;
	public BigInteger act;
	public BigInteger giftid;	
	
	/**
	 * Reads the three integers in wire order and overwrites the fields. The index from
	 * beginSequence must reach end so the sequence is closed where it was opened.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();
		this.uid = dec.decodeInteger();
		this.act = dec.decodeInteger();
		this.giftid = dec.decodeInteger();
		dec.end(index);
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.uid);
		enc.encodeInteger(this.act);
		enc.encodeInteger(this.giftid);
		enc.end(index);
	}
	
	public void dump(PrintStream s) {
		dump(s, 0);
	}
	
	/**
	 * Field lines go at indent+2 spaces, with commas after uid and act, and the brace goes at
	 * indent with no newline. Any null field makes its toString call throw NullPointerException.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        s.println("{ -- SEQUENCE --");
    
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("uid = ");
        s.print(this.uid.toString());
        s.println(',');        
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("act = ");
        s.print(this.act.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("giftid = ");
        s.print(this.giftid.toString());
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

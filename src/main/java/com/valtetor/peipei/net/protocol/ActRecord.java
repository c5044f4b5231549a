/*
 * Holds three integers as one encoded sequence. read decodes uid, type and act in that order
 * between beginSequence and endSequence, and write encodes them in the same order. print renders
 * them as indented text, and toString captures that text as a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ActRecord{
	public BigInteger uid;
	public BigInteger type;
	public BigInteger act;

	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		// The value beginSequence returns must be handed back to endSequence, which closes the
		// sequence opened here.
		int start = state.beginSequence();

		uid = state.readInteger();
		type = state.readInteger();
		act = state.readInteger();

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		state.writeInteger(uid);
		state.writeInteger(type);
		state.writeInteger(act);

		state.endSequence(start);
	}

	public void print( PrintStream o) {
		print(o, 0);
	}

	/**
	 * With indent 0 and uid 5, type 1, act 2, this prints the header line, then "  uid = 5,", "
	 * type = 1," and "  act = 2", and finally a closing brace with no newline after it.
	 */
	public void print( PrintStream o,  int indent) {
		int i;
		o.println("{ -- SEQUENCE --");

		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("uid = ");
		 o.print(uid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("type = ");
		 o.print(type.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("act = ");
		 o.print(act.toString());
		o.println();
		for(i=0;i<indent;i++) o.print(' ');
		o.print('}');
	}

	// Override of java.lang.Object method(s)

	@Override
	public String toString() {
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		PrintStream p = new PrintStream(s);
		print(p);
		p.close();
		return s.toString();
	}
}

/*
 * Carries uid, albumid and coverpicid as one encoded sequence. read and write visit the three
 * integers in the same order, so a value written by one side decodes correctly on the other. print
 * and toString turn the fields into indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AlbumCover{
	public BigInteger uid;
	public BigInteger albumid;
	public BigInteger coverpicid;

	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		// Decoding fills the fields in wire order, so reordering these calls would assign each
		// value to the wrong field.
		uid = state.readInteger();
		albumid = state.readInteger();
		coverpicid = state.readInteger();

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		state.writeInteger(uid);
		state.writeInteger(albumid);
		state.writeInteger(coverpicid);

		state.endSequence(start);
	}

	public void print( PrintStream o) {
		print(o, 0);
	}

	public void print( PrintStream o,  int indent) {
		int i;
		o.println("{ -- SEQUENCE --");

		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("uid = ");
		 o.print(uid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("albumid = ");
		 o.print(albumid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("coverpicid = ");
		 o.print(coverpicid.toString());
		o.println();
		// Field lines are indented indent+2 spaces while the closing brace gets only indent, so
		// the brace lines up with the enclosing line when this output is nested.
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

/*
 * Carries selfuid, relevantuid, type, intdata and strdata bytes as one encoded sequence. read and
 * write keep that order, and print renders the same fields as indented text for toString.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RelationDataRecord{
	public BigInteger selfuid;
	public BigInteger relevantuid;
	public BigInteger type;
	public BigInteger intdata;
	public byte[] strdata;

	/**
	 * beginSequence returns a marker that endSequence needs to close the same sequence, so the
	 * value must not be replaced between the two calls.
	 */
	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		selfuid = state.readInteger();
		relevantuid = state.readInteger();
		type = state.readInteger();
		intdata = state.readInteger();
		// strdata is the last element and the only byte array; it is read as raw octets with no
		// conversion to text.
		strdata = state.readOctetString();

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		state.writeInteger(selfuid);
		state.writeInteger(relevantuid);
		state.writeInteger(type);
		state.writeInteger(intdata);
		state.writeOctetString(strdata);

		state.endSequence(start);
	}

	public void print( PrintStream o) {
		print(o, 0);
	}

	/**
	 * The integer fields must be non-null here. strdata goes through ByteFormat rather than
	 * toString().
	 */
	public void print( PrintStream o,  int indent) {
		int i;
		o.println("{ -- SEQUENCE --");

		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("selfuid = ");
		 o.print(selfuid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("relevantuid = ");
		 o.print(relevantuid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("type = ");
		 o.print(type.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("intdata = ");
		 o.print(intdata.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("strdata = ");
		 o.print(ByteFormat.format(strdata));
		o.println();
		for(i=0;i<indent;i++) o.print(' ');
		o.print('}');
	}

	// Override of java.lang.Object method(s)

	@Override
	public String toString() {
		// Because toString goes through print, calling it on a record with a null integer field
		// throws instead of returning a partial string.
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		PrintStream p = new PrintStream(s);
		print(p);
		p.close();
		return s.toString();
	}
}

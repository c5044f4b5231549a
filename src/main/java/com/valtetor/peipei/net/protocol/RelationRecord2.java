/*
 * Holds selfuid, relevantuid and type as a three-integer encoded sequence. These are the same
 * leading fields as the relation data record, without intdata or strdata. read and write mirror
 * each other, and print and toString give a text form.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RelationRecord2{
	public BigInteger selfuid;
	public BigInteger relevantuid;
	public BigInteger type;

	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		selfuid = state.readInteger();
		relevantuid = state.readInteger();
		type = state.readInteger();

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		// write emits the fields in the order read expects, so an object written here decodes
		// field for field with read.
		int start = state.beginSequence();

		state.writeInteger(selfuid);
		state.writeInteger(relevantuid);
		state.writeInteger(type);

		state.endSequence(start);
	}

	public void print( PrintStream o) {
		print(o, 0);
	}

	/**
	 * For selfuid 3, relevantuid 4, type 1 and indent 2, each field line starts with four spaces
	 * and the closing brace with two.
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

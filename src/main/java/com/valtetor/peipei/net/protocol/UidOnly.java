/*
 * Wraps a single uid in a one-element sequence for encoding, decoding and a text dump, using the
 * same beginSequence and endSequence bracketing as the other types in this package.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UidOnly {	public BigInteger uid;
	public void read(AsnDecoder reader) throws AsnException {
		int len = reader.beginSequence();
		uid = reader.readInteger();
		reader.endSequence(len);
	}
	public void write(AsnEncoder writer) throws AsnException {
		int len = writer.beginSequence();
		writer.writeInteger(uid);
		writer.endSequence(len);
	}
	public void dump(PrintStream out) {
		final int indent = 0;
		dumpIndented(out, indent);
	}

	/**
	 * With one field there is no comma; output at indent 0 is the header line, the value line with
	 * two leading spaces, and a closing brace.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		int i = 0;
		out.println("{ -- SEQUENCE --");

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
		out.println();

		for(i=0;i<indent;++i) out.print(' ');
		out.print('}');

	}

	@Override
	public String toString() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream pout = new PrintStream(out);
		dump(pout);
		pout.close();
		return new String(out.toString());
	}
}

/*
 * Puts uid, start and num into a sequence on write and takes them out in the same order on read,
 * and can print them as indented text. Both sides must agree on the order because all three are
 * integers; toString returns what dump prints.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UidRangeQuery {	public BigInteger uid;
	public BigInteger start;
	public BigInteger num;
	/**
	 * A failure partway leaves the earlier fields updated, and endSequence is not reached.
	 */
	public void read(AsnDecoder reader) throws AsnException {
		int len = reader.beginSequence();
		uid = reader.readInteger();
		start = reader.readInteger();
		num = reader.readInteger();
		reader.endSequence(len);
	}
	public void write(AsnEncoder writer) throws AsnException {
		int len = writer.beginSequence();
		writer.writeInteger(uid);
		writer.writeInteger(start);
		writer.writeInteger(num);
		writer.endSequence(len);
	}
	public void dump(PrintStream out) {
		final int indent = 0;
		dumpIndented(out, indent);
	}

	/**
	 * For indent 0, the output is a header line, three field lines with two leading spaces, and a
	 * brace with no newline.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		int i = 0;
		out.println("{ -- SEQUENCE --");

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
		out.println(',');

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("start = ");
		out.print(start.toString());
		out.println(',');

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("num = ");
		out.print(num.toString());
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

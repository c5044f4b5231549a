/*
 * Carries six big-integer values between an encoder and a decoder as one sequence, and prints them
 * as text for inspection. read and write visit the fields in the same fixed order, selfuid through
 * dealtime, which makes that order the wire layout; toString goes through dump, which calls
 * dumpIndented at indent zero.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class DealRecord {	public BigInteger selfuid;
	public BigInteger uid;
	public BigInteger start;
	public BigInteger num;
	public BigInteger type;
	public BigInteger dealtime;
	/**
	 * Fields are filled strictly in declaration order; all six are integers, so swapping two reads
	 * here or two writes below would still decode but leave values in the wrong fields.
	 */
	public void read(AsnDecoder reader) throws AsnException {
		int len = reader.beginSequence();
		selfuid = reader.readInteger();
		uid = reader.readInteger();
		start = reader.readInteger();
		num = reader.readInteger();
		type = reader.readInteger();
		dealtime = reader.readInteger();
		reader.endSequence(len);
	}
	public void write(AsnEncoder writer) throws AsnException {
		int len = writer.beginSequence();
		writer.writeInteger(selfuid);
		writer.writeInteger(uid);
		writer.writeInteger(start);
		writer.writeInteger(num);
		writer.writeInteger(type);
		writer.writeInteger(dealtime);
		writer.endSequence(len);
	}
	public void dump(PrintStream out) {
		final int indent = 0;
		dumpIndented(out, indent);
	}

	/**
	 * Field lines get indent + 2 spaces, the closing brace gets indent spaces and no newline; at
	 * indent 2 that is four spaces before each field and two before the brace. A null field makes
	 * its toString call throw NullPointerException.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		int i = 0;
		out.println("{ -- SEQUENCE --");

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("selfuid = ");
		out.print(selfuid.toString());
		out.println(',');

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
		out.println(',');

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("type = ");
		out.print(type.toString());
		out.println(',');

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("dealtime = ");
		out.print(dealtime.toString());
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

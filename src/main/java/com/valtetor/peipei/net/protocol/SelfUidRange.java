/*
 * Moves selfuid, uid, start and num as a four-integer sequence through the codec and prints them
 * for inspection. read must consume the fields in the order write emits them, since nothing but
 * position tells them apart; toString builds its text through dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SelfUidRange {	public BigInteger selfuid;
	public BigInteger uid;
	public BigInteger start;
	public BigInteger num;
	/**
	 * If any readInteger throws AsnException, fields already assigned keep their new values and
	 * the rest keep their old ones.
	 */
	public void read(AsnDecoder reader) throws AsnException {
		int len = reader.beginSequence();
		selfuid = reader.readInteger();
		uid = reader.readInteger();
		start = reader.readInteger();
		num = reader.readInteger();
		reader.endSequence(len);
	}
	public void write(AsnEncoder writer) throws AsnException {
		int len = writer.beginSequence();
		writer.writeInteger(selfuid);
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
	 * With indent 0, as dump passes, fields start at column 2 and the closing brace at column 0,
	 * and no newline is printed after it.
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

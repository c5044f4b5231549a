/*
 * Encodes and decodes a uid and a groupid as a two-integer sequence and renders them as text.
 * write emits uid then groupid and read takes them back in that order, so both must change
 * together; toString collects the dump output in memory.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GroupMember {	public BigInteger uid;
	public BigInteger groupid;
	public void read(AsnDecoder reader) throws AsnException {
		int len = reader.beginSequence();
		uid = reader.readInteger();
		groupid = reader.readInteger();
		reader.endSequence(len);
	}
	public void write(AsnEncoder writer) throws AsnException {
		int len = writer.beginSequence();
		writer.writeInteger(uid);
		writer.writeInteger(groupid);
		writer.endSequence(len);
	}
	public void dump(PrintStream out) {
		final int indent = 0;
		dumpIndented(out, indent);
	}

	/**
	 * Only the last field ends without a comma, so adding a field means moving the bare println to
	 * the new last line.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		int i = 0;
		out.println("{ -- SEQUENCE --");

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
		out.println(',');

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("groupid = ");
		out.print(groupid.toString());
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

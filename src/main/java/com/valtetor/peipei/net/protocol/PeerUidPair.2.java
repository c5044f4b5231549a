/*
 * Pairs selfuid with peeruid as a two-integer sequence for encoding, decoding and a readable dump.
 * Both directions visit selfuid first, and toString prints through dump into an in-memory buffer.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PeerUidPair {	public BigInteger selfuid;
	public BigInteger peeruid;
	public void read(AsnDecoder reader) throws AsnException {
		int len = reader.beginSequence();
		selfuid = reader.readInteger();
		peeruid = reader.readInteger();
		reader.endSequence(len);
	}
	public void write(AsnEncoder writer) throws AsnException {
		int len = writer.beginSequence();
		writer.writeInteger(selfuid);
		writer.writeInteger(peeruid);
		writer.endSequence(len);
	}
	public void dump(PrintStream out) {
		final int indent = 0;
		dumpIndented(out, indent);
	}

	/**
	 * Every field value goes through toString, so a field left null throws NullPointerException
	 * here.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		int i = 0;
		out.println("{ -- SEQUENCE --");

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("selfuid = ");
		out.print(selfuid.toString());
		out.println(',');

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("peeruid = ");
		out.print(peeruid.toString());
		out.println();

		for(i=0;i<indent;++i) out.print(' ');
		out.print('}');

	}

	@Override
	public String toString() {
		// Closing the PrintStream flushes it before the buffer is read;
		// ByteArrayOutputStream.toString() then turns the bytes into text with the platform
		// default charset.
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream pout = new PrintStream(out);
		dump(pout);
		pout.close();
		return new String(out.toString());
	}
}

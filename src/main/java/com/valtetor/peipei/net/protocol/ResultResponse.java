/*
 * Wraps a two-field SEQUENCE, an integer return code then an octet string message, for the ASN
 * codec streams, with the same layout as the other two-field response types in this package. read
 * and write mirror each other's field order. dump renders the pair as text, and toString captures
 * it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ResultResponse {
	
	public BigInteger retcode;
	public byte[] retmsg;


	/**
	 * The int from beginSequence must reach the matching endSequence call, so every field read has
	 * to happen between these two calls.
	 */
	public void read(AsnDecoder istream) throws AsnException {
		int end = istream.beginSequence();
		retcode = istream.readInteger();
		retmsg = istream.readOctets();
		istream.endSequence(end);
	}

	

	public void write(AsnEncoder ostream) throws AsnException {
		int end = ostream.beginSequence();
		ostream.writeInteger(retcode);
		ostream.writeOctets(retmsg);
		ostream.endSequence(end);
	}

	public void dump(PrintStream out) {
		dump(out, 0);
	}

	
	public void dump(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("retcode = ");
		out.print(retcode.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("retmsg = ");
		out.print(com.asn.util.ByteFormat.toPrintable(retmsg));
		out.println();
		for (int i = 0; i < indent; i++) out.print(' ');
		out.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream pbuf = new PrintStream(buf);
		dump(pbuf);
		pbuf.close();
		return buf.toString();
	}
}

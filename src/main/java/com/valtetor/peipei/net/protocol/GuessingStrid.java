/*
 * Wraps one byte array as an ASN.1 OCTET STRING inside a SEQUENCE, read and written the same way.
 * The text form shows the bytes through ByteFormat.format, and print and toString call
 * printIndented.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class GuessingStrid {
	public byte[] guessingStrid;

	/**
	 * The decoded byte array replaces any earlier value of guessingStrid.
	 */
	public void decode(AsnDecoder is) throws AsnException {
		int l = is.beginSequence();
		this.guessingStrid = is.decodeOctetString();
		is.isEnd(l);
	}

	public void encode(AsnEncoder os) throws AsnException {
		int l = os.beginSequence();
		os.encodeOctetString(guessingStrid);
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * The array is printed through ByteFormat.format, and the closing brace has no newline, so an
	 * enclosing printer decides what follows.
	 */
	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("guessingstrid = ");
		ps.print(ByteFormat.format(this.guessingStrid));
		ps.println();
		for (int i = 0; i < indent; i++) {
			ps.print(' ');
		}
		ps.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bs);
		this.print(ps);
		ps.close();
		return bs.toString();
	}
}

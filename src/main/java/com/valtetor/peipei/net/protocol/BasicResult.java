/*
 * Holds a return code and a return message of raw bytes, decoding them from and encoding them to a
 * two-field SEQUENCE in that order, with print and toString rendering them as indented text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BasicResult {

	public BigInteger retCode;
	public byte[] retMsg;

	public void decode(AsnDecoder decoder) throws AsnException {
		// Fields are read in the same order encode writes them, and the len from beginSequence
		// goes back into endOf.
		int len = decoder.beginSequence();
		this.retCode = decoder.readInteger();
		this.retMsg = decoder.readOctetString();
		decoder.endOf(len);
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int len = encoder.beginSequence();
		encoder.writeInteger(this.retCode);
		encoder.writeOctetString(this.retMsg);
		encoder.end(len);
	}

	public void print(PrintStream out) {
		print(out, 0);
	}

	public void print(PrintStream printStream, int indent) {
		printStream.println("{ -- SEQUENCE --");
		int sub = indent + 2;

		// Plain counted loops print indent + 2 spaces before each field and indent spaces before
		// the closing brace; indent 4 gives six and four.
		for (int i = 0; i < sub; i++)
			printStream.print(' ');

		printStream.print("retcode = ");
		printStream.print(this.retCode.toString());
		printStream.println(',');

		for (int i = 0; i < indent + 2; i++)
			printStream.print(' ');

		printStream.print("retmsg = ");
		printStream.print(ByteFormat.format(this.retMsg));
		printStream.println();

		for (int i = 0; i < indent; i++)
			printStream.print(' ');

		printStream.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bostream = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(bostream);
		this.print(stream);
		stream.close();
		return bostream.toString();
	}
}

/*
 * Holds a single-record response made of a result code, a result message and a nested HostProfile,
 * encoded as one ASN sequence. readFrom and writeTo handle the two scalar fields and then let the
 * nested profile decode or encode itself with the same decoder or encoder. printIndented and
 * toString render the same fields as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class SkillResponse {
	public java.math.BigInteger retcode;
	public byte[] retmsg;
	public HostProfile skill;

	/**
	 * The profile is created here because readFrom decodes into it in place rather than assigning
	 * it.
	 */
	public SkillResponse() {
		skill = new HostProfile();
	}

	public void readFrom(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
		// The nested profile's data follows retmsg inside this sequence, so the decoder must read
		// retcode and retmsg first, which mirrors writeTo.
		int i = decoder.beginSequence();
		this.retcode = decoder.readInteger();
		this.retmsg = decoder.readOctetString();
		this.skill.decode(decoder);
		decoder.endSequence(i);
	}

	public void writeTo(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
		int i = encoder.beginSequence();
		encoder.writeInteger(this.retcode);
		encoder.writeOctetString(this.retmsg);
		this.skill.encode(encoder);
		encoder.endSequence(i);
	}

	public void print(PrintStream printstream) {
		printIndented(printstream, 0);
	}

	/**
	 * Fields are printed at i + 2 spaces and the brace at i spaces, and the profile is printed
	 * with indent i + 2. For example, i = 0 gives two spaces per field. retcode must be set, or
	 * its toString call throws.
	 */
	public void printIndented(PrintStream printstream, int i) {
		printstream.println("{ -- SEQUENCE --");
		for (int j = 0; j < i + 2; j++)
			printstream.print(' ');

		printstream.print("retcode = ");
		printstream.print(this.retcode.toString());
		printstream.println(',');
		for (int k = 0; k < i + 2; k++)
			printstream.print(' ');

		printstream.print("retmsg = ");
		printstream.print(com.asn.util.ByteFormat.format(this.retmsg));
		printstream.println(',');
		for (int l = 0; l < i + 2; l++)
			printstream.print(' ');

		printstream.print("skill = ");
		this.skill.print(printstream, i + 2);
		printstream.println();
		for (int i1 = 0; i1 < i; i1++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * The output is buffered and returned as a String, after the stream is closed.
	 */
	public String toString() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

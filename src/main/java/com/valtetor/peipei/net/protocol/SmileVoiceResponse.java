/*
 * Holds a response made of a result code, a result message and two byte-string fields, smileid and
 * voice, and converts it to and from one ASN sequence. readFrom and writeTo walk the fields in the
 * same order. printIndented renders them as indented text, and toString captures that text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class SmileVoiceResponse {
	public java.math.BigInteger retcode;
	public byte[] retmsg;
	public byte[] smileid;
	public byte[] voice;

	/**
	 * No field is preallocated because readFrom assigns each one directly; before that, all of
	 * them are null.
	 */
	public SmileVoiceResponse() {
	}

	/**
	 * The octet strings are read in the order retmsg, smileid, voice. Since they all share a type,
	 * a mismatch with writeTo's order would not stop decoding but would silently swap their
	 * contents.
	 */
	public void readFrom(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
		int i = decoder.beginSequence();
		this.retcode = decoder.readInteger();
		this.retmsg = decoder.readOctetString();
		this.smileid = decoder.readOctetString();
		this.voice = decoder.readOctetString();
		decoder.endSequence(i);
	}

	public void writeTo(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
		int i = encoder.beginSequence();
		encoder.writeInteger(this.retcode);
		encoder.writeOctetString(this.retmsg);
		encoder.writeOctetString(this.smileid);
		encoder.writeOctetString(this.voice);
		encoder.endSequence(i);
	}

	public void print(PrintStream printstream) {
		printIndented(printstream, 0);
	}

	/**
	 * Every byte field is passed through ByteFormat.format. Fields are indented by i + 2 spaces
	 * and the closing brace by i, so i = 2 gives 4 spaces and 2 spaces. retcode must be non-null
	 * for its toString call.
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

		printstream.print("smileid = ");
		printstream.print(com.asn.util.ByteFormat.format(this.smileid));
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("voice = ");
		printstream.print(com.asn.util.ByteFormat.format(this.voice));
		printstream.println();
		for (int j1 = 0; j1 < i; j1++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * Closing the stream before reading the buffer ensures that all of print's text has been
	 * written to it.
	 */
	public String toString() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

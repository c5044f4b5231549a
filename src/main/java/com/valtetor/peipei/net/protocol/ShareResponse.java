/*
 * Holds a share response made of a result code, a result message and two byte-string fields, url
 * and sharetxt, and converts it to and from one ASN sequence. readFrom and writeTo walk the four
 * fields in the same order. printIndented renders them as indented text, and toString captures
 * that text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class ShareResponse {
	public java.math.BigInteger retcode;
	public byte[] retmsg;
	public byte[] url;
	public byte[] sharetxt;

	/**
	 * Nothing is preallocated because every field is a plain value that readFrom assigns. Until
	 * readFrom runs or a caller sets the fields, all of them are null.
	 */
	public ShareResponse() {
	}

	public void readFrom(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
		int i = decoder.beginSequence();
		this.retcode = decoder.readInteger();
		this.retmsg = decoder.readOctetString();
		this.url = decoder.readOctetString();
		this.sharetxt = decoder.readOctetString();
		decoder.endSequence(i);
	}

	/**
	 * Fields are emitted as retcode, retmsg, url, then sharetxt, which is the order readFrom
	 * expects, so whatever writeTo produces can be read back by readFrom.
	 */
	public void writeTo(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
		int i = encoder.beginSequence();
		encoder.writeInteger(this.retcode);
		encoder.writeOctetString(this.retmsg);
		encoder.writeOctetString(this.url);
		encoder.writeOctetString(this.sharetxt);
		encoder.endSequence(i);
	}

	public void print(PrintStream printstream) {
		printIndented(printstream, 0);
	}

	/**
	 * Byte fields go through ByteFormat.format rather than being printed raw. retcode.toString
	 * requires retcode to be set, so printing a fresh instance throws NullPointerException.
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

		printstream.print("url = ");
		printstream.print(com.asn.util.ByteFormat.format(this.url));
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("sharetxt = ");
		printstream.print(com.asn.util.ByteFormat.format(this.sharetxt));
		printstream.println();
		for (int j1 = 0; j1 < i; j1++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * print's output is buffered in memory and returned as a String; closing the stream first
	 * ensures all of it is present.
	 */
	public String toString() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

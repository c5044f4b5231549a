/*
 * Holds a response made of a result code, a result message and a nested RelationEntry, encoded as
 * one ASN sequence. readFrom and writeTo handle the two scalar fields and then let the entry
 * decode or encode itself with the same decoder or encoder. printIndented and toString produce an
 * indented text dump of the three fields.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class TopicCounterResponse {
	public java.math.BigInteger retcode; // 结果码
	public byte[] retmsg; // 结果说明
	public RelationEntry topiccounter;

	/**
	 * The entry is created up front so that readFrom can decode into it in place.
	 */
	public TopicCounterResponse() {
		topiccounter = new RelationEntry();
	}

	/**
	 * The entry's data follows retmsg and is consumed before endSequence closes the sequence,
	 * which mirrors the order in writeTo.
	 */
	public void readFrom(AsnDecoder decoder) throws AsnException {
		int i = decoder.beginSequence();
		retcode = decoder.readInteger();
		retmsg = decoder.readOctetString();
		topiccounter.decode(decoder);
		decoder.endSequence(i);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequence();
		encoder.writeInteger(retcode);
		encoder.writeOctetString(retmsg);
		topiccounter.encode(encoder);
		encoder.endSequence(i);
	}

	public void print(PrintStream printstream) {
		printIndented(printstream, 0);
	}

	/**
	 * Fields are printed at i + 2 spaces and the brace at i spaces, and the entry is printed with
	 * indent i + 2. With i = 0, the result is two spaces per field and none for the brace.
	 */
	public void printIndented(PrintStream printstream, int i) {
		printstream.println("{ -- SEQUENCE --");
		for (int j = 0; j < i + 2; j++)
			printstream.print(' ');

		printstream.print("retcode = ");
		printstream.print(retcode.toString());
		printstream.println(',');
		for (int k = 0; k < i + 2; k++)
			printstream.print(' ');

		printstream.print("retmsg = ");
		printstream.print(ByteFormat.format(retmsg));
		printstream.println(',');
		for (int l = 0; l < i + 2; l++)
			printstream.print(' ');

		printstream.print("topiccounter = ");
		topiccounter.printIndented(printstream, i + 2);
		printstream.println();
		for (int i1 = 0; i1 < i; i1++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * The stream is closed before its buffer is converted, so nothing printed is lost.
	 */
	public String toString() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

/*
 * Carries a list response made of a result code, a result message, a total count and a nested
 * TipoffRecordList, stored as one ASN sequence. readFrom fills the fields and the prebuilt list
 * from an AsnDecoder, and writeTo emits them through an AsnEncoder in the same order. The printing
 * methods render these fields as indented text, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class TipoffTopicListResponse {
	public java.math.BigInteger retcode; // 结果码
	public byte[] retmsg; // 结果说明
	public java.math.BigInteger total; // 记录总数
	public TipoffRecordList tipofftopiclist; // 记录列表

	/**
	 * The list is allocated here because readFrom and writeTo call its decode and encode directly.
	 */
	public TipoffTopicListResponse() {
		tipofftopiclist = new TipoffRecordList();
	}

	/**
	 * The list is the last element, so its decode runs just before endSequence closes the sequence
	 * opened by beginSequence. The order must stay in step with writeTo.
	 */
	public void readFrom(AsnDecoder decoder) throws AsnException {
		int i = decoder.beginSequence();
		retcode = decoder.readInteger();
		retmsg = decoder.readOctetString();
		total = decoder.readInteger();
		tipofftopiclist.decode(decoder);
		decoder.endSequence(i);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequence();
		encoder.writeInteger(retcode);
		encoder.writeOctetString(retmsg);
		encoder.writeInteger(total);
		tipofftopiclist.encode(encoder);
		encoder.endSequence(i);
	}

	public void print(PrintStream printstream) {
		printIndented(printstream, 0);
	}

	/**
	 * The list is the last field, so it is followed by a bare newline instead of a comma, and the
	 * brace then goes on its own line at i spaces. The scalar fields sit at i + 2 spaces, which is
	 * 2 when i = 0.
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

		printstream.print("total = ");
		printstream.print(total.toString());
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("tipofftopiclist = ");
		tipofftopiclist.printIndented(printstream, i + 2);
		printstream.println();
		for (int j1 = 0; j1 < i; j1++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * The buffered text is returned after the stream is closed, which flushes it.
	 */
	public String toString() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}

}

/*
 * Carries a paged listing response made of a result code, a result message, a total count, a
 * nested HostProfileList and an isend value, stored as one ASN sequence. readFrom fills the fields
 * and the prebuilt list from an AsnDecoder, and writeTo writes them to an AsnEncoder in the same
 * order, with isend after the list. print, printIndented and toString give an indented text dump
 * of these fields.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class SkillListResponse {
	public java.math.BigInteger retcode; // 结果码
	public byte[] retmsg; // 结果说明
	public java.math.BigInteger total; // 记录总数
	public HostProfileList skilllist; // 记录列表
	public java.math.BigInteger isend; // 是否读到最后页

	/**
	 * skilllist is allocated once here, and readFrom decodes into it instead of replacing it.
	 */
	public SkillListResponse() {
		skilllist = new HostProfileList();
	}

	public void readFrom(AsnDecoder decoder) throws AsnException {
		// pos pairs beginSequence with endSequence for this one sequence. Between them, the order
		// retcode, retmsg, total, list, isend must match writeTo, or every later field is misread.
		int pos = decoder.beginSequence();
		retcode = decoder.readInteger();
		retmsg = decoder.readOctetString();
		total = decoder.readInteger();
		skilllist.decode(decoder);
		isend = decoder.readInteger();
		decoder.endSequence(pos);

	}

	public void writeTo(AsnEncoder encoder) throws AsnException {
		int pos = encoder.beginSequence();
		encoder.writeInteger(retcode);
		encoder.writeOctetString(retmsg);
		encoder.writeInteger(total);
		skilllist.encode(encoder);
		encoder.writeInteger(isend);
		encoder.endSequence(pos);
	}

	public void print(PrintStream printstream) {
		printIndented(printstream, 0);
	}

	/**
	 * Each field line is indented by i + 2 spaces and ends in a comma, except isend, which ends in
	 * a bare newline. The closing brace follows at i spaces. retcode, total and isend must be
	 * non-null, or their toString calls throw.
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

		printstream.print("skilllist = ");
		// The nested list is printed with the deeper indent i + 2, so its own fields nest one
		// level below this sequence.
		skilllist.print(printstream, i + 2);
		printstream.println(',');
		for (int j1 = 0; j1 < i + 2; j1++)
			printstream.print(' ');

		printstream.print("isend = ");
		printstream.print(isend.toString());
		printstream.println();
		for (int k1 = 0; k1 < i; k1++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * print's text is captured in memory; closing the stream first makes sure that all of it is in
	 * the buffer.
	 */
	public String toString() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

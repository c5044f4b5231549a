/*
 * Carries a paged participant response made of a result code, a result message, a total count, a
 * nested RoomParticipantList and an isend value, encoded as one ASN sequence. readFrom fills the
 * scalar fields and the prebuilt list from an AsnDecoder, and writeTo emits them through an
 * AsnEncoder in the same order, with isend coming after the list. The printing methods render
 * these fields as indented text, and toString collects that text into a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class ParticipantListResponse {
	public java.math.BigInteger retcode; // 结果码
	public byte[] retmsg; // 结果说明
	public java.math.BigInteger total; // 返回数量
	public RoomParticipantList participantlist;// 参与者列表
	public java.math.BigInteger isend; // 是否全部完成

	/**
	 * readFrom decodes into this existing list instead of replacing it, so the list must exist
	 * before any decode or encode.
	 */
	public ParticipantListResponse() {
		participantlist = new RoomParticipantList();
	}

	/**
	 * The read order must match writeTo exactly. If the fields are read in a different order than
	 * the peer wrote them, every later field is misread.
	 */
	public void readFrom(AsnDecoder decoder) throws AsnException {
		int i = decoder.beginSequence();
		retcode = decoder.readInteger();
		retmsg = decoder.readOctetString();
		total = decoder.readInteger();
		participantlist.decode(decoder);
		isend = decoder.readInteger();
		decoder.endSequence(i);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequence();
		encoder.writeInteger(retcode);
		encoder.writeOctetString(retmsg);
		encoder.writeInteger(total);
		participantlist.encode(encoder);
		encoder.writeInteger(isend);
		encoder.endSequence(i);
	}

	public void print(PrintStream printstream) {
		printIndented(printstream, 0);
	}

	/**
	 * Each field except the last ends with a comma and a newline. isend ends with a bare newline,
	 * so the closing brace sits on its own line, indented by i spaces. For i = 4, the fields get 6
	 * spaces and the list is printed with indent 6.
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

		printstream.print("participantlist = ");
		participantlist.print(printstream, i + 2);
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
	 * The stream is closed first so that all of print's output is in the buffer before it is
	 * converted with the default charset.
	 */
	public String toString() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

/*
 * Carries a topic response made of a result code, a result message, a nested FollowerItem, a
 * comment total, a nested RecordList of comments and an isendcomment value, all in one ASN
 * sequence. readFrom fills the scalars and the two prebuilt nested objects from an AsnDecoder, and
 * writeTo emits them through an AsnEncoder in the same order. The nested item sits between retmsg
 * and commenttotal, and the list sits between commenttotal and isendcomment. printIndented and
 * toString render everything as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class TopicInfoResponse {
	public java.math.BigInteger retcode; // 结果码
	public byte[] retmsg; // 结果说明
	public FollowerItem topicinfo;// 话题信息
	public java.math.BigInteger commenttotal; // 评论总数
	public RecordList commentlist;// 评论列表
	public java.math.BigInteger isendcomment; // 评论是否全部完成

	/**
	 * Both nested objects are built here because readFrom and writeTo call into them directly;
	 * leaving either null would make those calls throw.
	 */
	public TopicInfoResponse() {
		topicinfo = new FollowerItem();
		commentlist = new RecordList();
	}

	/**
	 * The two nested decodes are interleaved with the scalar reads. Each must consume exactly its
	 * own part of the input, or commenttotal and isendcomment are read from the wrong place. The
	 * order has to match writeTo.
	 */
	public void readFrom(AsnDecoder decoder) throws AsnException {
		int i = decoder.beginSequence();
		retcode = decoder.readInteger();
		retmsg = decoder.readOctetString();
		topicinfo.decode(decoder);
		commenttotal = decoder.readInteger();
		commentlist.decode(decoder);
		isendcomment = decoder.readInteger();
		decoder.endSequence(i);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequence();
		encoder.writeInteger(retcode);
		encoder.writeOctetString(retmsg);
		topicinfo.encode(encoder);
		encoder.writeInteger(commenttotal);
		commentlist.encode(encoder);
		encoder.writeInteger(isendcomment);
		encoder.endSequence(i);
	}

	public void print(PrintStream printstream) {
		printIndented(printstream, 0);
	}

	/**
	 * Scalar fields and nested headers are printed at i + 2 spaces, and each nested object gets i
	 * + 2 as its own indent. For example, with i = 0 both topicinfo and commentlist are printed at
	 * indent 2. Only isendcomment, the last field, ends without a comma.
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

		printstream.print("topicinfo = ");
		topicinfo.printIndented(printstream, i + 2);
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("commenttotal = ");
		printstream.print(commenttotal.toString());
		printstream.println(',');
		for (int j1 = 0; j1 < i + 2; j1++)
			printstream.print(' ');

		printstream.print("commentlist = ");
		// The comment list is printed through its dump method at the same deeper indent that
		// topicinfo uses.
		commentlist.dump(printstream, i + 2);
		printstream.println(',');
		for (int k1 = 0; k1 < i + 2; k1++)
			printstream.print(' ');

		printstream.print("isendcomment = ");
		printstream.print(isendcomment.toString());
		printstream.println();
		for (int l1 = 0; l1 < i; l1++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * print's output is captured in memory and returned as a String once the stream has been
	 * closed.
	 */
	public String toString() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}

}

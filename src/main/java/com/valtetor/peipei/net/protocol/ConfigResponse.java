/*
 * Holds a configuration response made of a result code, a result message, a configuration version
 * and a nested VoiceFileList, and converts it to and from one ASN sequence. readFrom and writeTo
 * handle the four fields in the same fixed order, so a message written by one can only be read by
 * the other while that order matches. print and printIndented render the same fields as indented
 * text, and toString captures that text in memory.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class ConfigResponse {
	public java.math.BigInteger retcode; // 结果码
	public byte[] retmsg; // 结果说明
	public java.math.BigInteger confver; // 配置版本
	public VoiceFileList conflist; // 配置列表

	/**
	 * The list is created here because readFrom and writeTo call into it rather than assigning it;
	 * without it both would throw NullPointerException.
	 */
	public ConfigResponse() {
		conflist = new VoiceFileList();
	}

	public void readFrom(AsnDecoder decoder) throws AsnException {
		// The value returned by beginSequence is handed back to endSequence to close this same
		// sequence, and the nested list consumes its own part of the input in between.
		int i = decoder.beginSequence();
		retcode = decoder.readInteger();
		retmsg = decoder.readOctetString();
		confver = decoder.readInteger();
		conflist.decode(decoder);
		decoder.endSequence(i);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequence();
		encoder.writeInteger(retcode);
		encoder.writeOctetString(retmsg);
		encoder.writeInteger(confver);
		conflist.encode(encoder);
		encoder.endSequence(i);
	}

	public void print(PrintStream printstream) {
		printIndented(printstream, 0);
	}

	/**
	 * Each field line is indented by i + 2 spaces and the closing brace by i; with i = 0 the
	 * fields start two spaces in and the list is given 2 as its indent. retcode and confver must
	 * be non-null, or their toString calls throw.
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

		printstream.print("confver = ");
		printstream.print(confver.toString());
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("conflist = ");
		conflist.printIndented(printstream, i + 2);
		printstream.println();
		for (int j1 = 0; j1 < i; j1++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * The stream is closed before the buffer is read so that all printed text reaches it; the
	 * bytes are turned into a String with the platform default charset.
	 */
	public String toString() {
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

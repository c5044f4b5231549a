/*
 * Pairs a UserInfo with a ReceivedRedPacketItem and encodes them as one ASN.1 SEQUENCE. It
 * delegates to each part's own encode and decode, with the user part first. The constructor
 * creates both parts so that decode can fill them in place, and printing nests each part at indent
 * i+2.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class BlackListEntry {
	public UserInfo userinfo;
	public ReceivedRedPacketItem relevantinfo;

	public BlackListEntry() {
		userinfo = new UserInfo();
		relevantinfo = new ReceivedRedPacketItem();
	}

	/**
	 * userinfo is read before relevantinfo, the same order encode writes them, so the two methods
	 * must change together.
	 */
	public void decode(AsnDecoder der) throws AsnException {
		int i = der.beginSequence();
		userinfo.decode(der);
		relevantinfo.decode(der);
		der.endSequence(i);
	}

	/**
	 * Each part writes its own content between this sequence's begin and end markers, using the
	 * int returned by beginSequence.
	 */
	public void encode(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequence();
		userinfo.encode(encoder);
		relevantinfo.encode(encoder);
		encoder.endSequence(i);
	}

	public void print(PrintStream printStream) {
		printIndented(printStream, 0);
	}

	public void printIndented(PrintStream printStream, int i) {
		printStream.println("{ -- SEQUENCE --");
		for (int j = 0; j < i + 2; j++)
			printStream.print(' ');

		printStream.print("userinfo = ");
		userinfo.dump(printStream, i + 2);
		printStream.println(',');
		for (int k = 0; k < i + 2; k++)
			printStream.print(' ');

		printStream.print("relevantinfo = ");
		relevantinfo.print(printStream, i + 2);
		printStream.println();
		for (int l = 0; l < i; l++)
			printStream.print(' ');

		printStream.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(buffer);
		print(out);
		out.close();
		return buffer.toString();
	}
}

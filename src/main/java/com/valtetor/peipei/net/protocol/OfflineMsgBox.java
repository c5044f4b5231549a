/*
 * Holds an integer and a nested AlbumList as one ASN sequence, where the list reads and writes its
 * own encoding inside this sequence.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class OfflineMsgBox {

	public java.math.BigInteger uid;
	public AlbumList msgList;

	public OfflineMsgBox() {
		// Created here so that decode can call msgList.read and dump can print the list without a
		// null check.
		msgList = new AlbumList();
	}

	public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {

		int fulllen = decoder.beginSequence();

		uid = decoder.readInteger();

		// The list consumes its part of the input from the same decoder, so it must come after
		// uid, both here and in encode.
		msgList.read(decoder);

		decoder.endSequence(fulllen);
	}

	public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
		int fulllen = encoder.beginSequence();

		encoder.writeInteger(uid);

		msgList.write(encoder);

		encoder.endSequence(fulllen);
	}

	public void dump(PrintStream out) {
		dump(out, 0);
	}

	public void dump(PrintStream out, int level) {
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < level + 2; i++)
			out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
		out.println(',');
		for (int i = 0; i < level + 2; i++)
			out.print(' ');
		out.print("offlinemsglist = ");
		// The nested list is printed at level plus two, matching the indentation of this object's
		// fields.
		msgList.printIndented(out, level + 2);
		out.println();
		for (int i = 0; i < level; i++)
			out.print(' ');
		out.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bo = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bo);
		dump(ps);
		ps.close();
		return bo.toString();
	}
}

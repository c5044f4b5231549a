/*
 * Carries a result code, a raw byte message and a comment id, mapped to an ASN.1 SEQUENCE of
 * INTEGER, OCTET STRING and INTEGER. decode fills the three fields in the same order that encode
 * writes them. printIndented renders them as an indented block, and toString reuses that output
 * through an in-memory stream.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class CommentResponse {
	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger commentid;

	public CommentResponse() {
	}

	public void decode(AsnDecoder der) throws AsnException {
		int i = der.beginSequence();
		BigInteger code = der.readInteger();
		retcode = code;
		byte message[] = der.readOctetString();
		retmsg = message;
		// commentid is the last member, so it is read only after the message; encode must keep the
		// same position.
		BigInteger id = der.readInteger();
		commentid = id;
		der.endSequence(i);
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequence();
		encoder.writeInteger(retcode);
		encoder.writeOctetString(retmsg);
		encoder.writeInteger(commentid);
		encoder.endSequence(i);
	}

	public void print(PrintStream printStream) {
		printIndented(printStream, 0);
	}

	/**
	 * Fields get i+2 spaces and the closing brace gets i, so i=2 gives four and two. retcode and
	 * commentid must be non-null because toString is called on each directly.
	 */
	public void printIndented(PrintStream printStream, int i) {
		printStream.println("{ -- SEQUENCE --");
		for (int j = 0; j < i + 2; j++)
			printStream.print(' ');

		printStream.print("retcode = ");
		printStream.print(retcode.toString());
		printStream.println(',');
		for (int k = 0; k < i + 2; k++)
			printStream.print(' ');

		printStream.print("retmsg = ");
		printStream.print(ByteFormat.format(retmsg));
		printStream.println(',');
		for (int l = 0; l < i + 2; l++)
			printStream.print(' ');

		printStream.print("commentid = ");
		printStream.print(commentid.toString());
		printStream.println();
		for (int i1 = 0; i1 < i; i1++)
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

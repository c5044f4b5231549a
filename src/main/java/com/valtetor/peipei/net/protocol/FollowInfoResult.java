/*
 * Holds a return code, a return message as bytes, a follow uid and a follow id, decoded from and
 * encoded to a SEQUENCE in that field order. FollowResult carries the same two values with the id
 * first, so the two classes are not interchangeable on the wire. print writes an indented text
 * form and toString returns it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FollowInfoResult {

	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger followUid;
	public BigInteger followId;

	public void decode(AsnDecoder decoder) throws AsnException {
		int len = decoder.beginSequence();
		this.retCode = decoder.readInteger();
		this.retMsg = decoder.readOctetString();
		// The uid precedes the id here, and encode writes them in the same order.
		this.followUid = decoder.readInteger();
		this.followId = decoder.readInteger();
		decoder.endOf(len);
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int len = encoder.beginSequence();
		encoder.writeInteger(this.retCode);
		encoder.writeOctetString(this.retMsg);
		encoder.writeInteger(this.followUid);
		encoder.writeInteger(this.followId);
		encoder.end(len);
	}

	public void print(PrintStream printStream) {
		this.print(printStream, 0);
	}

	public void print(PrintStream printStream, int indent) {
		// The opening line carries no indent, each field gets indent + 2 spaces, and the closing
		// brace gets indent spaces with no trailing newline.
		printStream.println("{ -- SEQUENCE --");
		int putMore = indent + 2;

		// Exactly putMore spaces: i is bumped in the body and a space printed in the update.
		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print("retcode = ");
		printStream.print(this.retCode.toString());
		printStream.println(',');
		putMore = indent + 2;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print("retmsg = ");
		printStream.print(ByteFormat.format(this.retMsg));
		printStream.println(',');
		putMore = indent + 2;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print("followuid = ");
		printStream.print(this.followUid.toString());
		printStream.println(',');
		putMore = indent + 2;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print("followid = ");
		printStream.print(this.followId.toString());
		printStream.println();
		putMore = indent;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bostream = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(bostream);
		this.print(stream);
		stream.close();
		return bostream.toString();
	}
}

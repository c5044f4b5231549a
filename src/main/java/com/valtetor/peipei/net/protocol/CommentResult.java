/*
 * Carries a return code, a return message as bytes, and three integers tied to a topic and a
 * comment, and copies them between this object and a five-field SEQUENCE. decode and encode visit
 * the fields in the same order, which fixes the wire layout, so adding or moving a field means
 * changing both of them and print. print writes one "name = value" line per field, with commas
 * after all but the last, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class CommentResult {

	/**
	 * Public fields start null until decode or a caller sets them; print calls toString on each
	 * BigInteger and so throws NullPointerException on any unset one.
	 */
	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger topicUid;
	public BigInteger topicId;
	public BigInteger commentId;

	public void decode(AsnDecoder decoder) throws AsnException {
		int len = decoder.beginSequence();
		this.retCode = decoder.readInteger();
		this.retMsg = decoder.readOctetString();
		this.topicUid = decoder.readInteger();
		this.topicId = decoder.readInteger();
		this.commentId = decoder.readInteger();
		decoder.endOf(len);
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int len = encoder.beginSequence();
		encoder.writeInteger(this.retCode);
		encoder.writeOctetString(this.retMsg);
		encoder.writeInteger(this.topicUid);
		encoder.writeInteger(this.topicId);
		encoder.writeInteger(this.commentId);
		encoder.end(len);
	}

	public void print(PrintStream printStream) {
		this.print(printStream, 0);
	}

	public void print(PrintStream printStream, int indent) {
		printStream.println("{ -- SEQUENCE --");
		int putMore = indent + 2;

		// Prints exactly putMore spaces, because the body increments i and the update clause
		// prints; indent 1 gives putMore 3 and three spaces.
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

		printStream.print("topicuid = ");
		printStream.print(this.topicUid.toString());
		printStream.println(',');
		putMore = indent + 2;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print("topicid = ");
		printStream.print(this.topicId.toString());
		printStream.println(',');
		putMore = indent + 2;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print("commentid = ");
		printStream.print(this.commentId.toString());
		// The last field ends with a bare newline instead of a comma.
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

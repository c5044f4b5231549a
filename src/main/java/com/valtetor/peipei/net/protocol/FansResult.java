/*
 * Holds a return code, a return message as bytes, a fans id and a fans uid, and reads or writes
 * them as one SEQUENCE in exactly that order. decode and encode must stay in step, since position
 * is all that maps wire values to fields. print lays the record out as indented text and toString
 * captures it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FansResult {

	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger fansId;
	public BigInteger fansUid;

	public void decode(AsnDecoder decoder) throws AsnException {
		int len = decoder.beginSequence();
		this.retCode = decoder.readInteger();
		this.retMsg = decoder.readOctetString();
		// The id is read before the uid; swapping these lines would store each value in the other
		// field without any error.
		this.fansId = decoder.readInteger();
		this.fansUid = decoder.readInteger();
		decoder.endOf(len);
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int len = encoder.beginSequence();
		encoder.writeInteger(this.retCode);
		encoder.writeOctetString(this.retMsg);
		encoder.writeInteger(this.fansId);
		encoder.writeInteger(this.fansUid);
		encoder.end(len);
	}

	public void print(PrintStream printStream) {
		this.print(printStream, 0);
	}

	public void print(PrintStream printStream, int indent) {
		printStream.println("{ -- SEQUENCE --");
		int putMore = indent + 2;

		// The update clause does the printing, so the count equals putMore: indent 0 gives two
		// spaces.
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

		printStream.print("fansid = ");
		printStream.print(this.fansId.toString());
		printStream.println(',');
		putMore = indent + 2;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print("fansuid = ");
		printStream.print(this.fansUid.toString());
		printStream.println();
		putMore = indent;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print('}');
	}

	@Override
	public String toString() {
		// Output goes to an in-memory buffer; close flushes it before conversion to a String with
		// the default charset.
		ByteArrayOutputStream bostream = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(bostream);
		this.print(stream);
		stream.close();
		return bostream.toString();
	}
}

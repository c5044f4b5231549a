/*
 * Stores a return code, a return message as raw bytes, a uid and an album id, and moves them
 * between this object and a SEQUENCE read by AsnDecoder or written by AsnEncoder. decode and
 * encode walk the four fields in the same fixed order, so that order is the wire format and must
 * change in both at once. print renders the fields as an indented text block, and toString
 * captures that block as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AlbumInfoResult {

	/**
	 * All four fields are public and start null until decode or a caller sets them; print calls
	 * toString on each BigInteger, so any unset one throws NullPointerException.
	 */
	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger uid;
	public BigInteger albumId;

	public void decode(AsnDecoder decoder) throws AsnException {
		// The len from beginSequence is passed back to endOf after the last field, pairing the two
		// calls around this record.
		int len = decoder.beginSequence();
		this.retCode = decoder.readInteger();
		this.retMsg = decoder.readOctetString();
		this.uid = decoder.readInteger();
		this.albumId = decoder.readInteger();
		decoder.endOf(len);
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		// The value from beginSequence is handed to end after the last field, so the two calls
		// bracket exactly these four fields.
		int len = encoder.beginSequence();
		encoder.writeInteger(this.retCode);
		encoder.writeOctetString(this.retMsg);
		encoder.writeInteger(this.uid);
		encoder.writeInteger(this.albumId);
		encoder.end(len);
	}

	public void print(PrintStream printStream) {
		this.print(printStream, 0);
	}

	public void print(PrintStream printStream, int indent) {
		// The opening line gets no leading indent, so a caller nesting this block must already
		// have positioned the line; the closing brace gets indent spaces and no newline.
		printStream.println("{ -- SEQUENCE --");
		int putMore = indent + 2;

		// The body advances i and the update clause prints, so exactly putMore spaces come out:
		// with indent 0, putMore is 2, i goes 0 to 1 with one space, then 1 to 2 with a second,
		// then the loop stops.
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

		printStream.print("uid = ");
		printStream.print(this.uid.toString());
		printStream.println(',');
		putMore = indent + 2;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print("albumid = ");
		printStream.print(this.albumId.toString());
		printStream.println();
		// Only the closing brace drops back to the caller's indent.
		putMore = indent;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print('}');
	}

	@Override
	public String toString() {
		// Output is buffered in memory; closing the PrintStream flushes it before the bytes are
		// turned into a String with the default charset.
		ByteArrayOutputStream bostream = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(bostream);
		this.print(stream);
		stream.close();
		return bostream.toString();
	}
}

/*
 * Holds a return code, a return message and a guessing id, the last two as raw bytes, and converts
 * them to and from a three-field SEQUENCE in that order. print renders them as indented text and
 * toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GuessingResult {

	public BigInteger retCode;
	public byte[] retMsg;
	/**
	 * Unlike the numeric ids in the other result types, this id is an octet string, so it is read
	 * with readOctetString and shown through ByteFormat.
	 */
	public byte[] guessingStrId;

	public void decode(AsnDecoder decoder) throws AsnException {
		int len = decoder.beginSequence();
		this.retCode = decoder.readInteger();
		this.retMsg = decoder.readOctetString();
		this.guessingStrId = decoder.readOctetString();
		decoder.endOf(len);
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int len = encoder.beginSequence();
		encoder.writeInteger(this.retCode);
		encoder.writeOctetString(this.retMsg);
		encoder.writeOctetString(this.guessingStrId);
		encoder.end(len);
	}

	public void print(PrintStream printStream) {
		this.print(printStream, 0);
	}

	public void print(PrintStream printStream, int indent) {
		printStream.println("{ -- SEQUENCE --");
		int putMore = indent + 2;

		// Prints exactly putMore spaces, for example two when indent is 0.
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

		printStream.print("guessingstrid = ");
		printStream.print(ByteFormat.format(this.guessingStrId));
		printStream.println();
		putMore = indent;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print('}');
	}

	@Override
	public String toString() {
		// Buffers print's output and converts it with the default charset after close flushes the
		// stream.
		ByteArrayOutputStream bostream = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(bostream);
		this.print(stream);
		stream.close();
		return bostream.toString();
	}
}

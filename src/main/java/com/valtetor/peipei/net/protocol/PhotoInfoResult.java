/*
 * Carries a return code, a return message as bytes, a uid, an album id and a photo id, and copies
 * them between this object and a five-field SEQUENCE. Its first four fields match AlbumInfoResult
 * with photoId added last, but the two are separate classes that share no code. decode and encode
 * use one fixed field order, which is the wire format. print and toString give an indented text
 * form.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PhotoInfoResult {

	/**
	 * Public and null until set; print calls toString on each BigInteger, so any unset one throws
	 * NullPointerException.
	 */
	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger uid;
	public BigInteger albumId;
	public BigInteger photoId;

	public void decode(AsnDecoder decoder) throws AsnException {
		int len = decoder.beginSequence();
		this.retCode = decoder.readInteger();
		this.retMsg = decoder.readOctetString();
		this.uid = decoder.readInteger();
		this.albumId = decoder.readInteger();
		this.photoId = decoder.readInteger();
		decoder.endOf(len);
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int len = encoder.beginSequence();
		encoder.writeInteger(this.retCode);
		encoder.writeOctetString(this.retMsg);
		encoder.writeInteger(this.uid);
		encoder.writeInteger(this.albumId);
		encoder.writeInteger(this.photoId);
		encoder.end(len);
	}

	public void print(PrintStream printStream) {
		this.print(printStream, 0);
	}

	public void print(PrintStream printStream, int indent) {
		printStream.println("{ -- SEQUENCE --");
		int putMore = indent + 2;

		// Prints putMore spaces: i is raised in the body and a space printed in the update, so
		// indent 0 yields two.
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
		printStream.println(',');
		putMore = indent + 2;

		for (int i = 0; i < putMore; printStream.print(' ')) {
			++i;
		}

		printStream.print("photoid = ");
		printStream.print(this.photoId.toString());
		// photoId is the last field, so it ends with a newline rather than a comma.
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

/*
 * Holds a group invitation record and converts it to and from one ASN sequence through the com.asn
 * codec, with a readable text dump for logs. decode and encode walk the same four fields in the
 * same order: two integers, then two octet strings. dump builds the text, and toString reuses dump
 * through an in-memory stream.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class GroupInvite {

	public  BigInteger uid;
	public  BigInteger groupId;
	public  byte[] introduce;
	public  byte[] secret;

	/**
	 * Fills the fields from the next sequence in the decoder. The value from beginSequence is
	 * handed to endSequence, so those two calls must stay paired around the reads.
	 */
	public  void decode(final com.asn.codec.AsnDecoder decoder)throws com.asn.codec.AsnException {
		final int startIdx = decoder.beginSequence();

		this.uid = decoder.readInteger();
		this.groupId = decoder.readInteger();
		this.introduce = decoder.readOctetString();
		this.secret = decoder.readOctetString();

		decoder.endSequence(startIdx);
		return;
	}


	/**
	 * Field order here must match decode exactly, or a round trip would put values into the wrong
	 * fields.
	 */
	public  void encode(final com.asn.codec.AsnEncoder encoder)throws com.asn.codec.AsnException {
		final int startIdx = encoder.beginSequence();

		encoder.writeInteger(this.uid);
		encoder.writeInteger(this.groupId);
		encoder.writeOctetString(this.introduce);
		encoder.writeOctetString(this.secret);

		encoder.endSequence(startIdx);
		return;
	}


	public  void dump(final java.io.PrintStream outStream) {
		dump(outStream, 0);
	}


	public  void dump(final java.io.PrintStream outStream, final int indent) {
		outStream.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("uid = ");
		outStream.print(this.uid.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("groupid = ");
		outStream.print(this.groupId.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("introduce = ");
		outStream.print(com.asn.util.ByteFormat.format(this.introduce));
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("secret = ");
		outStream.print(com.asn.util.ByteFormat.format(this.secret));
		outStream.println();
		for (int i = 0; i < indent; ++i)
		outStream.print(' ');
		outStream.print('}');
		return;
	}

	@Override
	public String toString(){
		final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		final java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.dump(ps);
		ps.close();
		return baos.toString();
	}
}

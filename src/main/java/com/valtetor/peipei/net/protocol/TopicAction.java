/*
 * Holds four big integers, uid, topicUid, topicId and act, and sends them as one ASN sequence.
 * decode and encode walk the fields in declaration order, and dump and toString print them as
 * decimal numbers for debugging.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class TopicAction
{

	public BigInteger uid;
	public BigInteger topicUid;
	public BigInteger topicId;
	public BigInteger act;


	/**
	 * Each readInteger consumes the next element, so the wire order uid, topicUid, topicId, act is
	 * fixed. The act value is kept as a raw integer, with no range check.
	 */
	public void decode(final com.asn.codec.AsnDecoder decoder)throws com.asn.codec.AsnException

	{
		final int startIdx = decoder.beginSequence();

		this.uid = decoder.readInteger();
		this.topicUid = decoder.readInteger();
		this.topicId = decoder.readInteger();
		this.act = decoder.readInteger();

		decoder.endSequence(startIdx);
		return;
	}


	public void encode(final com.asn.codec.AsnEncoder encoder)throws com.asn.codec.AsnException

	{
		final int startIdx = encoder.beginSequence();

		encoder.writeInteger(this.uid);
		encoder.writeInteger(this.topicUid);
		encoder.writeInteger(this.topicId);
		encoder.writeInteger(this.act);

		encoder.endSequence(startIdx);
		return;
	}


	public void dump(final java.io.PrintStream outStream)

	{
		dump(outStream, 0);
	}


	/**
	 * The labels are the field names in lower case, and all four fields must be non-null, since
	 * each is printed through toString. The last field ends with a bare newline instead of a
	 * comma.
	 */
	public void dump(final java.io.PrintStream outStream, final int indent)

	{
		outStream.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("uid = ");
		outStream.print(this.uid.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("topicuid = ");
		outStream.print(this.topicUid.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("topicid = ");
		outStream.print(this.topicId.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("act = ");
		outStream.print(this.act.toString());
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

/*
 * Pairs two big integers, selfUid then skillDealId, as an ASN sequence. encode and decode share
 * that order, and dump prints both numbers in decimal for debugging.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class SkillDealRef

{

	public  BigInteger selfUid;
	public  BigInteger skillDealId;


	public  void decode(final com.asn.codec.AsnDecoder decoder)throws com.asn.codec.AsnException

	{
		final int startIdx = decoder.beginSequence();

		this.selfUid = decoder.readInteger();
		this.skillDealId = decoder.readInteger();

		decoder.endSequence(startIdx);
		return;
	}


	public  void encode(final com.asn.codec.AsnEncoder encoder)throws com.asn.codec.AsnException

	{
		final int startIdx = encoder.beginSequence();

		encoder.writeInteger(this.selfUid);
		encoder.writeInteger(this.skillDealId);

		encoder.endSequence(startIdx);
		return;
	}


	public  void dump(final java.io.PrintStream outStream)

	{
		dump(outStream, 0);
	}


	/**
	 * Both fields must be set before dumping, because each is printed through BigInteger.toString.
	 * With indent 0 the output is the header line, then two field lines indented by two spaces,
	 * then a closing brace with no newline after it.
	 */
	public  void dump(final java.io.PrintStream outStream, final int indent)

	{
		outStream.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("selfuid = ");
		outStream.print(this.selfUid.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("skilldealid = ");
		outStream.print(this.skillDealId.toString());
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

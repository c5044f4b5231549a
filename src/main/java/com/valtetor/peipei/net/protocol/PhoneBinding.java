/*
 * Pairs a uid with phone number bytes and maps them to a two-field ASN sequence, integer then
 * octet string, with a text dump for debugging.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class PhoneBinding

{

	public  BigInteger uid;
	public  byte[] phoneNo;


	public  void decode(final com.asn.codec.AsnDecoder decoder)throws com.asn.codec.AsnException

	{
		final int startIdx = decoder.beginSequence();

		this.uid = decoder.readInteger();
		this.phoneNo = decoder.readOctetString();

		decoder.endSequence(startIdx);
		return;
	}


	public  void encode(final com.asn.codec.AsnEncoder encoder)throws com.asn.codec.AsnException

	{
		final int startIdx = encoder.beginSequence();

		encoder.writeInteger(this.uid);
		encoder.writeOctetString(this.phoneNo);

		encoder.endSequence(startIdx);
		return;
	}


	public  void dump(final java.io.PrintStream outStream)

	{
		dump(outStream, 0);
	}


	/**
	 * The opening line is printed without leading spaces, because a caller nesting this record has
	 * already printed its label. Fields sit at indent + 2 and the closing brace sits at indent,
	 * with no newline after it. So with indent 0 the fields get two spaces, and the caller adds
	 * any trailing comma.
	 */
	public  void dump(final java.io.PrintStream outStream, final int indent)

	{
		outStream.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("uid = ");
		outStream.print(this.uid.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("phoneno = ");
		outStream.print(com.asn.util.ByteFormat.format(this.phoneNo));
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

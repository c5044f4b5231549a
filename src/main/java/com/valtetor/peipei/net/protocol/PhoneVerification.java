/*
 * Carries a user number plus four octet strings, read and written as one ASN sequence in a fixed
 * order. encode and decode must list the fields identically. dump prints every field, including
 * the passwd and checksum bytes, through ByteFormat.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class PhoneVerification

{

	public  BigInteger uid;
	public  byte[] phoneNo;
	public  byte[] code;
	public  byte[] passwd;
	public  byte[] checksum;


	/**
	 * Reads uid, phoneNo, code, passwd and checksum in that order. A codec exception from any read
	 * propagates and leaves the fields read before it already assigned.
	 */
	public  void decode(final com.asn.codec.AsnDecoder decoder)throws com.asn.codec.AsnException

	{
		final int startIdx = decoder.beginSequence();

		this.uid = decoder.readInteger();
		this.phoneNo = decoder.readOctetString();
		this.code = decoder.readOctetString();
		this.passwd = decoder.readOctetString();
		this.checksum = decoder.readOctetString();

		decoder.endSequence(startIdx);
		return;
	}


	public  void encode(final com.asn.codec.AsnEncoder encoder)throws com.asn.codec.AsnException

	{
		final int startIdx = encoder.beginSequence();

		encoder.writeInteger(this.uid);
		encoder.writeOctetString(this.phoneNo);
		encoder.writeOctetString(this.code);
		encoder.writeOctetString(this.passwd);
		encoder.writeOctetString(this.checksum);

		encoder.endSequence(startIdx);
		return;
	}


	public  void dump(final java.io.PrintStream outStream)

	{
		dump(outStream, 0);
	}


	/**
	 * uid must be non-null before dumping, since its toString is called directly. Each field line
	 * ends with a comma except the last, which ends with a bare newline.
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
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("code = ");
		outStream.print(com.asn.util.ByteFormat.format(this.code));
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("passwd = ");
		outStream.print(com.asn.util.ByteFormat.format(this.passwd));
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("checksum = ");
		outStream.print(com.asn.util.ByteFormat.format(this.checksum));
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

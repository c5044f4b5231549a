/*
 * Codes a two-integer sequence of uid and userType, with matching decode and encode, and prints it
 * as an indented block.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserTypeRecord2
{
	public BigInteger uid;

	public BigInteger userType;

	public UserTypeRecord2()
	{
	}

	/**
	 * uid is read before userType, and encode writes in the same order. Both are integers, so
	 * swapping these two lines would exchange the values without any other change.
	 */
	public void decode(AsnDecoder decoder)
		throws AsnException
	{
		int i = decoder.beginSequence();
		uid = decoder.readInteger();
		userType = decoder.readInteger();
		decoder.endSequence(i);
	}

	public void encode(AsnEncoder encoder)
		throws AsnException
	{
		int i = encoder.beginSequence();
		encoder.writeInteger(uid);
		encoder.writeInteger(userType);
		encoder.endSequence(i);
	}

	public void dump(PrintStream printstream)
	{
		dumpIndented(printstream, 0);
	}

	/**
	 * For i = 0 this prints the header, then '  uid = <value>,', then '  usertype = <value>'
	 * without a comma, then '}' at column zero with no newline. Both fields must be non-null.
	 */
	public void dumpIndented(PrintStream printstream, int i)
	{
		printstream.println("{ -- SEQUENCE --");
		for (int j = 0; j < i + 2; j++)
			printstream.print(' ');

		printstream.print("uid = ");
		printstream.print(uid.toString());
		printstream.println(',');
		for (int k = 0; k < i + 2; k++)
			printstream.print(' ');

		printstream.print("usertype = ");
		printstream.print(userType.toString());
		printstream.println();
		for (int l = 0; l < i; l++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * Dumps into memory, closes the PrintStream to flush it, and returns the text.
	 */
	public String toString()
	{
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		dump(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

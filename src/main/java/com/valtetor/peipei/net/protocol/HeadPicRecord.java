/*
 * Codes a three-element sequence: an integer uid, a byte string headPic and an integer type.
 * decode and encode use that same order, and dump or toString prints the result. Printing needs
 * all three fields non-null.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class HeadPicRecord
{
	public BigInteger uid;

	public byte headPic[];

	public BigInteger type;

	public HeadPicRecord()
	{
	}

	/**
	 * Reads uid, headPic and type in wire order. The value from beginSequence closes the sequence
	 * at endSequence.
	 */
	public void decode(AsnDecoder decoder)
		throws AsnException
	{
		int i = decoder.beginSequence();
		uid = decoder.readInteger();
		headPic = decoder.readBytes();
		type = decoder.readInteger();
		decoder.endSequence(i);
	}

	public void encode(AsnEncoder encoder)
		throws AsnException
	{
		int i = encoder.beginSequence();
		encoder.writeInteger(uid);
		encoder.writeBytes(headPic);
		encoder.writeInteger(type);
		encoder.endSequence(i);
	}

	public void dump(PrintStream printstream)
	{
		dumpIndented(printstream, 0);
	}

	/**
	 * With i = 0 this prints the header, then three fields at two spaces with the last one lacking
	 * a comma, then a closing brace at column zero with no newline after it.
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

		printstream.print("headpic = ");
		printstream.print(ByteFormat.format(headPic));
		printstream.println(',');
		for (int l = 0; l < i + 2; l++)
			printstream.print(' ');

		printstream.print("type = ");
		printstream.print(type.toString());
		printstream.println();
		for (int i1 = 0; i1 < i; i1++)
			printstream.print(' ');

		printstream.print('}');
	}

	public String toString()
	{
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		dump(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

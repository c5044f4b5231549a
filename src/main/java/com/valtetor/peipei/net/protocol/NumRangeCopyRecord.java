/*
 * Codes a sequence of five integers, uid, span, numType, fromNum and toNum, in a fixed order
 * shared by decode and encode, and prints them as an indented block. NumRangeRecord makes the same
 * codec calls in the same order, so the two layouts match element for element.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class NumRangeCopyRecord
{
	public BigInteger uid;

	public BigInteger span;

	public BigInteger numType;

	public BigInteger fromNum;

	public BigInteger toNum;

	public NumRangeCopyRecord()
	{
	}

	/**
	 * All five elements are read as integers in declaration order. A reordered or added read must
	 * be mirrored in encode. The beginSequence result is handed back to endSequence.
	 */
	public void decode(AsnDecoder decoder)
		throws AsnException
	{
		int i = decoder.beginSequence();
		uid = decoder.readInteger();
		span = decoder.readInteger();
		numType = decoder.readInteger();
		fromNum = decoder.readInteger();
		toNum = decoder.readInteger();
		decoder.endSequence(i);
	}

	public void encode(AsnEncoder encoder)
		throws AsnException
	{
		int i = encoder.beginSequence();
		encoder.writeInteger(uid);
		encoder.writeInteger(span);
		encoder.writeInteger(numType);
		encoder.writeInteger(fromNum);
		encoder.writeInteger(toNum);
		encoder.endSequence(i);
	}

	public void dump(PrintStream printstream)
	{
		dumpIndented(printstream, 0);
	}

	/**
	 * All five values print through BigInteger.toString, so a null field throws
	 * NullPointerException here. With i = 0 each field line starts with two spaces and the brace
	 * with none.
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

		printstream.print("span = ");
		printstream.print(span.toString());
		printstream.println(',');
		for (int l = 0; l < i + 2; l++)
			printstream.print(' ');

		printstream.print("numtype = ");
		printstream.print(numType.toString());
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("fromnum = ");
		printstream.print(fromNum.toString());
		printstream.println(',');
		for (int j1 = 0; j1 < i + 2; j1++)
			printstream.print(' ');

		printstream.print("tonum = ");
		printstream.print(toNum.toString());
		printstream.println();
		for (int k1 = 0; k1 < i; k1++)
			printstream.print(' ');

		// The closing brace gets no newline, which leaves line breaks to the caller.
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

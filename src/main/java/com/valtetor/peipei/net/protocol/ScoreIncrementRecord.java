/*
 * Codes a six-integer sequence: uid, four increments (score, charm, gold coin, silver coin) and
 * act. decode and encode share one order, so encode's output lines up with decode's reads. The
 * dump methods print each value in base ten. Every field must be set first, because each one is
 * dereferenced.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ScoreIncrementRecord
{
	public BigInteger uid;

	public BigInteger scoreInc;

	public BigInteger charmInc;

	public BigInteger goldCoinInc;

	public BigInteger silverCoinInc;

	public BigInteger act;

	public ScoreIncrementRecord()
	{
	}

	/**
	 * Reads six integers in declared order. Every call is readInteger, so swapping two lines would
	 * issue the same calls and just put values into the wrong fields. Keep this order matched to
	 * encode.
	 */
	public void decode(AsnDecoder decoder)
		throws AsnException
	{
		int i = decoder.beginSequence();
		uid = decoder.readInteger();
		scoreInc = decoder.readInteger();
		charmInc = decoder.readInteger();
		goldCoinInc = decoder.readInteger();
		silverCoinInc = decoder.readInteger();
		act = decoder.readInteger();
		decoder.endSequence(i);
	}

	public void encode(AsnEncoder encoder)
		throws AsnException
	{
		int i = encoder.beginSequence();
		encoder.writeInteger(uid);
		encoder.writeInteger(scoreInc);
		encoder.writeInteger(charmInc);
		encoder.writeInteger(goldCoinInc);
		encoder.writeInteger(silverCoinInc);
		encoder.writeInteger(act);
		encoder.endSequence(i);
	}

	public void dump(PrintStream printstream)
	{
		dumpIndented(printstream, 0);
	}

	/**
	 * Field lines sit at i + 2 spaces. The final 'act' line ends without a comma, and '}' follows
	 * at i spaces with no newline. With i = 0 that gives eight lines: the header, six fields and
	 * the brace.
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

		printstream.print("scoreinc = ");
		printstream.print(scoreInc.toString());
		printstream.println(',');
		for (int l = 0; l < i + 2; l++)
			printstream.print(' ');

		printstream.print("charminc = ");
		printstream.print(charmInc.toString());
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("goldcoininc = ");
		printstream.print(goldCoinInc.toString());
		printstream.println(',');
		for (int j1 = 0; j1 < i + 2; j1++)
			printstream.print(' ');

		printstream.print("silvercoininc = ");
		printstream.print(silverCoinInc.toString());
		printstream.println(',');
		for (int k1 = 0; k1 < i + 2; k1++)
			printstream.print(' ');

		printstream.print("act = ");
		printstream.print(act.toString());
		printstream.println();
		for (int l1 = 0; l1 < i; l1++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * Builds the text from dump in memory and converts it with the default charset.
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

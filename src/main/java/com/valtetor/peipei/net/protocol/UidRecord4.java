package com.valtetor.peipei.net.protocol;

import com.codec.core.CodecException;
import com.codec.core.Decoder;
import com.codec.core.Encoder;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * A single uid is still wrapped in a sequence, so the wire form carries sequence framing and not a
 * bare integer.
 */
public class UidRecord4
{
	public BigInteger uid;

	public UidRecord4()
	{
	}

	public void decode(Decoder decoder)
		throws CodecException
	{
		int i = decoder.beginSequence();
		uid = decoder.readInteger();
		decoder.endSequence(i);
	}

	public void encode(Encoder encoder)
		throws CodecException
	{
		int i = encoder.beginSequence();
		encoder.writeInteger(uid);
		encoder.endSequence(i);
	}

	public void dump(PrintStream printstream)
	{
		dumpIndented(printstream, 0);
	}

	/**
	 * For i = 0 the output is "{ -- SEQUENCE --", then "  uid = N", then "}" with no trailing
	 * newline. A null uid throws NullPointerException.
	 */
	public void dumpIndented(PrintStream printstream, int i)
	{
		printstream.println("{ -- SEQUENCE --");
		for (int j = 0; j < i + 2; j++)
			printstream.print(' ');

		printstream.print("uid = ");
		printstream.print(uid.toString());
		printstream.println();
		for (int k = 0; k < i; k++)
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

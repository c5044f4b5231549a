/*
 * Decodes a ten-element sequence: creation time, uid, a nickname and two riding byte strings, a
 * riding id, then two integer and two byte-string fields named revInt0/1 and revStr0/1. It prints
 * the record as an indented block. The class defines decode but no encode method. All fields must
 * be set before dump or toString, since each one is dereferenced.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserProfileRecord
{
	public BigInteger createTime;

	public BigInteger uid;

	public byte nick[];

	public byte ridingUrl[];

	public byte ridingName[];

	public BigInteger ridingId;

	public BigInteger revInt0;

	public BigInteger revInt1;

	public byte revStr0[];

	public byte revStr1[];

	public UserProfileRecord()
	{
	}

	/**
	 * Integers and byte strings alternate here, and each call names the type expected at its
	 * position, so moving one line changes what is expected where. createTime comes before uid,
	 * while the other records here start with uid.
	 */
	public void decode(AsnDecoder decoder)
		throws AsnException
	{
		int i = decoder.beginSequence();
		createTime = decoder.readInteger();
		uid = decoder.readInteger();
		nick = decoder.readBytes();
		ridingUrl = decoder.readBytes();
		ridingName = decoder.readBytes();
		ridingId = decoder.readInteger();
		revInt0 = decoder.readInteger();
		revInt1 = decoder.readInteger();
		revStr0 = decoder.readBytes();
		revStr1 = decoder.readBytes();
		decoder.endSequence(i);
	}

	public void dump(PrintStream printstream)
	{
		dumpIndented(printstream, 0);
	}

	/**
	 * Ten fields print at i + 2 spaces, integers through BigInteger.toString and byte strings
	 * through ByteFormat.format. The labels are hand-written lowercase forms of the field names,
	 * so renaming a field leaves its label unchanged.
	 */
	public void dumpIndented(PrintStream printstream, int i)
	{
		printstream.println("{ -- SEQUENCE --");
		for (int j = 0; j < i + 2; j++)
			printstream.print(' ');

		printstream.print("createtime = ");
		printstream.print(createTime.toString());
		printstream.println(',');
		for (int k = 0; k < i + 2; k++)
			printstream.print(' ');

		printstream.print("uid = ");
		printstream.print(uid.toString());
		printstream.println(',');
		for (int l = 0; l < i + 2; l++)
			printstream.print(' ');

		printstream.print("nick = ");
		printstream.print(ByteFormat.format(nick));
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("ridingurl = ");
		printstream.print(ByteFormat.format(ridingUrl));
		printstream.println(',');
		for (int j1 = 0; j1 < i + 2; j1++)
			printstream.print(' ');

		printstream.print("ridingname = ");
		printstream.print(ByteFormat.format(ridingName));
		printstream.println(',');
		for (int k1 = 0; k1 < i + 2; k1++)
			printstream.print(' ');

		printstream.print("ridingid = ");
		printstream.print(ridingId.toString());
		printstream.println(',');
		for (int l1 = 0; l1 < i + 2; l1++)
			printstream.print(' ');

		printstream.print("revint0 = ");
		printstream.print(revInt0.toString());
		printstream.println(',');
		for (int i2 = 0; i2 < i + 2; i2++)
			printstream.print(' ');

		printstream.print("revint1 = ");
		printstream.print(revInt1.toString());
		printstream.println(',');
		for (int j2 = 0; j2 < i + 2; j2++)
			printstream.print(' ');

		printstream.print("revstr0 = ");
		printstream.print(ByteFormat.format(revStr0));
		printstream.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			printstream.print(' ');

		// revstr1 is last, so its line ends with a bare newline instead of a comma.
		printstream.print("revstr1 = ");
		printstream.print(ByteFormat.format(revStr1));
		printstream.println();
		for (int l2 = 0; l2 < i; l2++)
			printstream.print(' ');

		printstream.print('}');
	}

	/**
	 * Collects dump output in an in-memory buffer and returns it as a String in the default
	 * charset.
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

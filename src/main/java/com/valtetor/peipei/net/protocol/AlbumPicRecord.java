/*
 * Holds the same six fields in the same wire order as AlbumPicItemRecord: uid, albumId, three byte
 * strings, then isLastOne. decode and encode mirror each other, and dumpIndented writes a text
 * block for logs. Printing needs every field set, since each one is dereferenced.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AlbumPicRecord
{
	public BigInteger uid;

	public BigInteger albumId;

	public byte pic[];

	public byte picTitle[];

	public byte picDesc[];

	public BigInteger isLastOne;

	public AlbumPicRecord()
	{
	}

	/**
	 * Each read takes the next element inside the sequence, so the order of these calls defines
	 * the accepted layout. The beginSequence result must reach endSequence unchanged.
	 */
	public void decode(AsnDecoder decoder)
		throws AsnException
	{
		int i = decoder.beginSequence();
		uid = decoder.readInteger();
		albumId = decoder.readInteger();
		pic = decoder.readBytes();
		picTitle = decoder.readBytes();
		picDesc = decoder.readBytes();
		isLastOne = decoder.readInteger();
		decoder.endSequence(i);
	}

	/**
	 * Writes in exactly the order decode reads. Adding a field means adding it at the same
	 * position in both methods.
	 */
	public void encode(AsnEncoder encoder)
		throws AsnException
	{
		int i = encoder.beginSequence();
		encoder.writeInteger(uid);
		encoder.writeInteger(albumId);
		encoder.writeBytes(pic);
		encoder.writeBytes(picTitle);
		encoder.writeBytes(picDesc);
		encoder.writeInteger(isLastOne);
		encoder.endSequence(i);
	}

	public void dump(PrintStream printstream)
	{
		dumpIndented(printstream, 0);
	}

	/**
	 * Indentation is i + 2 for fields and i for the brace, so nesting at i = 2 puts fields at four
	 * spaces and '}' at two. Byte fields go through ByteFormat.format, and integers print in base
	 * ten through BigInteger.toString.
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

		printstream.print("albumid = ");
		printstream.print(albumId.toString());
		printstream.println(',');
		for (int l = 0; l < i + 2; l++)
			printstream.print(' ');

		printstream.print("pic = ");
		printstream.print(ByteFormat.format(pic));
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("pictitle = ");
		printstream.print(ByteFormat.format(picTitle));
		printstream.println(',');
		for (int j1 = 0; j1 < i + 2; j1++)
			printstream.print(' ');

		printstream.print("picdesc = ");
		printstream.print(ByteFormat.format(picDesc));
		printstream.println(',');
		for (int k1 = 0; k1 < i + 2; k1++)
			printstream.print(' ');

		// The final field gets a bare newline, so the list ends without a comma.
		printstream.print("islastone = ");
		printstream.print(isLastOne.toString());
		printstream.println();
		for (int l1 = 0; l1 < i; l1++)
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

/*
 * Codes a sequence holding uid, topicId, a byte string, an integer dataInfo and a nested
 * AlbumInfo2, and prints it as an indented block. The nested object is created once in the
 * constructor and then filled or written in place by decode and encode. metaData must therefore
 * stay non-null.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TopicDataRecord
{
	public BigInteger uid;

	public BigInteger topicId;

	public byte data[];

	public BigInteger dataInfo;

	public AlbumInfo2 metaData;

	/**
	 * metaData is allocated here because decode reads into the existing instance instead of
	 * creating one.
	 */
	public TopicDataRecord()
	{
		metaData = new AlbumInfo2();
	}

	public void decode(AsnDecoder decoder)
		throws AsnException
	{
		int i = decoder.beginSequence();
		uid = decoder.readInteger();
		topicId = decoder.readInteger();
		data = decoder.readBytes();
		dataInfo = decoder.readInteger();
		// The nested value is read after dataInfo and before the outer sequence is closed. encode
		// writes it at the same point.
		metaData.read(decoder);
		decoder.endSequence(i);
	}

	public void encode(AsnEncoder encoder)
		throws AsnException
	{
		int i = encoder.beginSequence();
		encoder.writeInteger(uid);
		encoder.writeInteger(topicId);
		encoder.writeBytes(data);
		encoder.writeInteger(dataInfo);
		metaData.write(encoder);
		encoder.endSequence(i);
	}

	public void dump(PrintStream printstream)
	{
		dumpIndented(printstream, 0);
	}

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

		printstream.print("topicid = ");
		printstream.print(topicId.toString());
		printstream.println(',');
		for (int l = 0; l < i + 2; l++)
			printstream.print(' ');

		printstream.print("data = ");
		printstream.print(ByteFormat.format(data));
		printstream.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			printstream.print(' ');

		printstream.print("datainfo = ");
		printstream.print(dataInfo.toString());
		printstream.println(',');
		for (int j1 = 0; j1 < i + 2; j1++)
			printstream.print(' ');

		printstream.print("metadata = ");
		// Passes i + 2, the indent used by this record's field lines, to the nested printer.
		metaData.printIndented(printstream, i + 2);
		printstream.println();
		for (int k1 = 0; k1 < i; k1++)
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

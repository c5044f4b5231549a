/*
 * Ties a selfUid to a searchWord byte array and encodes them as a two-field SEQUENCE, integer
 * first and bytes second, in both read and write. dump shows the word through ByteFormat rather
 * than as text, and toString captures the dump as a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SearchWordRecord
{
	public BigInteger selfUid;
	public byte[] searchWord;

	public SearchWordRecord()
	{
	}

	public void read(com.asn.codec.AsnDecoder ia) throws com.asn.codec.AsnException
	{
		int startTagPos = ia.beginSequence();
		selfUid = ia.readInteger();
		searchWord = ia.readBytes();
		ia.endSequence(startTagPos);
	}

	public void write(com.asn.codec.AsnEncoder oa) throws com.asn.codec.AsnException
	{
		int startTagPos = oa.beginSequence();
		oa.writeInteger(selfUid);
		oa.writeBytes(searchWord);
		oa.endSequence(startTagPos);
	}

	public void dump(PrintStream out)
	{
		dump(out, 0);
	}

	public void dump(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("selfuid = ");
		out.print(selfUid.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("searchword = ");
		out.print(com.asn.util.ByteFormat.format(searchWord));
		out.println();
		for (int i = 0; i < indent; i++) out.print(' ');
		out.print('}');
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(os);
		dump(ps);
		// Closing the PrintStream flushes it, so os holds the complete dump before conversion.
		ps.close();
		return os.toString();
	}
}

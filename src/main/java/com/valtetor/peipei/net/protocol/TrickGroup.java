/*
 * Holds three integers, selfUid, trickUid and groupId, and reads or writes them as one ASN
 * sequence in that order. printIndented prints them as a small indented block, and toString
 * returns that block as text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TrickGroup {
	 public BigInteger selfUid  =null;
	 public BigInteger trickUid  =null;
	 public BigInteger groupId  =null;

	
	/**
	 * The three reads must match the three writes in encode in both count and order.
	 */
	public void decode(AsnDecoder decoder) throws AsnException
	{
		int sequence = decoder.beginSequence();
		selfUid = decoder.readInteger();
		trickUid = decoder.readInteger();
		groupId = decoder.readInteger();
		decoder.endSequence(sequence);
	}
	
	public void encode(AsnEncoder encoder) throws AsnException
	{
		int sequence = encoder.beginSequence();
		encoder.writeInteger(selfUid);
		encoder.writeInteger(trickUid);
		encoder.writeInteger(groupId);
		encoder.endSequence(sequence);
	}
	public void print(PrintStream out)
	{
		printIndented(out, 0);
	}
	
	/**
	 * For indent 4, each field line starts at column 6 and the closing brace at column 4. groupid,
	 * as the last line, has no comma.
	 */
	public void printIndented(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		int i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("selfuid = ");
		out.print(selfUid.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("trickuid = ");
		out.print(trickUid.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("groupid = ");
		out.print(groupId.toString());
		out.println();
		
		for(i = 0; i < indent; ++i)
			out.print(' ');
		out.print('}');
	}
	public String toString()
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream printStream = new PrintStream(buffer);
		print(printStream);
		printStream.close();
		return buffer.toString();
	}


}

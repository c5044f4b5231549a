/*
 * Encodes and decodes a record of three integers followed by the introduce byte string as one ASN
 * sequence. The read and write order is selfUid, skillUid, skillId, introduce. printIndented and
 * toString give a readable form of the same fields.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SkillIntroduce {
	 public BigInteger selfUid =null;
	 public BigInteger skillUid =null;
	 public BigInteger skillId =null;
	 public byte[] introduce = null;
	 
	/**
	 * The three integers come first and the byte string last. Adding a field means inserting it at
	 * the same position in decode, encode and printIndented.
	 */
	public void decode(AsnDecoder decoder) throws AsnException
	{
		int sequence = decoder.beginSequence();
		selfUid = decoder.readInteger();
		skillUid = decoder.readInteger();
		skillId = decoder.readInteger();
		introduce = decoder.readBytes();
		decoder.endSequence(sequence);
	}
	
	public void encode(AsnEncoder encoder) throws AsnException
	{
		int sequence = encoder.beginSequence();
		encoder.writeInteger(selfUid);
		encoder.writeInteger(skillUid);
		encoder.writeInteger(skillId);
		encoder.writeBytes(introduce);
		encoder.endSequence(sequence);
	}
	public void print(PrintStream out)
	{
		printIndented(out, 0);
	}
	
	/**
	 * The three integers are printed with toString and must be non-null. introduce goes through
	 * ByteFormat.format and is the last line, so it has no comma.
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
		out.print("skilluid = ");
		out.print(skillUid.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("skillid = ");
		out.print(skillId.toString());
		out.println(',');

		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("introduce = ");
		out.print(ByteFormat.format(introduce));
		
		out.println();
		
		for(i = 0; i < indent; ++i)
			out.print(' ');
		out.print('}');
	}
	/**
	 * Output goes to an in-memory buffer. Closing the stream flushes it before the text is
	 * returned.
	 */
	public String toString()
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream printStream = new PrintStream(buffer);
		print(printStream);
		printStream.close();
		return buffer.toString();
	}

}

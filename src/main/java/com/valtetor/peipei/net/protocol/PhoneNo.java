/*
 * Wraps a single phoneNo byte string in an ASN sequence, so encode writes a one-element sequence
 * and decode expects exactly that. printIndented prints the value through ByteFormat.format
 * between the sequence braces, and toString returns the same text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class PhoneNo {
	public byte[] phoneNo = null;
	public void decode(AsnDecoder decoder) throws AsnException
	{
		int sequence = decoder.beginSequence();
		phoneNo = decoder.readBytes();
		decoder.endSequence(sequence);
	}
	
	public void encode(AsnEncoder encoder) throws AsnException
	{
		int sequence = encoder.beginSequence();
		encoder.writeBytes(phoneNo);
		encoder.endSequence(sequence);
	}
	public void print(PrintStream out)
	{
		printIndented(out, 0);
	}
	
	/**
	 * Only one field exists, so the line gets no comma. The brace lands at indent spaces with no
	 * trailing newline.
	 */
	public void printIndented(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		int i;
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("phoneno = ");
		out.print(ByteFormat.format(phoneNo));

		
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

package com.valtetor.peipei.net.protocol;

import com.asn.codec.CodecException;
import com.asn.codec.Decoder;
import com.asn.codec.Encoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * A single byte array still wrapped in its own sequence, so both sides frame it with beginSequence
 * and endSequence.
 */
public class PhoneNo {
	public byte[] phoneNo = null;
	public void decode(Decoder decoder) throws CodecException
	{
		int sequence = decoder.beginSequence();
		phoneNo = decoder.readBytes();
		decoder.endSequence(sequence);
	}
	
	public void encode(Encoder encoder) throws CodecException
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
	 * Prints the one field at indent+2 with no trailing comma, then the closing brace at indent.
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

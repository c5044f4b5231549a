/*
 * Holds one chat push record and moves it to and from an ASN sequence through decode and encode,
 * which use one fixed field order: four integers, the nested chatData record, the toToken bytes,
 * then two more integers. That order differs from the declaration order, so new fields must be
 * placed in both methods at the same spot. printIndented renders the fields as a readable tree,
 * and toString returns that rendering as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ChatMsgPush {
	public BigInteger fromUid =null;
	public BigInteger fromType =null;
	public BigInteger toUid =null;
	public BigInteger toType =null;
	public byte[]  toToken = null;
	public BigInteger  toPhoneOs = null;
	public BigInteger  needOfflinePush = null;
	/**
	 * Created up front so decode can fill it in place with read instead of replacing the
	 * reference.
	 */
	public AlbumInfo2 chatData = new AlbumInfo2();
	
	public void decode(AsnDecoder decoder) throws AsnException
	{
		// The value from beginSequence goes back to endSequence to close the sequence this method
		// opened. Each read in between must match the position of the matching write in encode.
		int sequence = decoder.beginSequence();
		fromUid = decoder.readInteger();
		fromType = decoder.readInteger();
		toUid = decoder.readInteger();
		toType = decoder.readInteger();
		chatData.read( decoder);
		toToken = decoder.readBytes();
		toPhoneOs = decoder.readInteger();
		needOfflinePush = decoder.readInteger();
		decoder.endSequence(sequence);
	}
	
	public void encode(AsnEncoder encoder) throws AsnException
	{
		int sequence = encoder.beginSequence();
		encoder.writeInteger(fromUid);
		encoder.writeInteger(fromType);
		encoder.writeInteger(toUid);
		encoder.writeInteger(toType);
		chatData.write( encoder);
		encoder.writeBytes(toToken);
		encoder.writeInteger(toPhoneOs);
		encoder.writeInteger(needOfflinePush);
		encoder.endSequence(sequence);
	}
	public void print(PrintStream out)
	{
		printIndented(out, 0);
	}
	
	/**
	 * Field lines get indent+2 spaces and end with a comma, except the last one. The closing brace
	 * goes at indent spaces with no newline after it. With indent 0, fields start at column 2, and
	 * chatData, printed with indent 2, closes its brace at column 2 before the comma. Each
	 * BigInteger field must be non-null here, because toString is called on it.
	 */
	public void printIndented(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		int i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("fromuid = ");
		out.print(fromUid.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("fromtype = ");
		out.print(fromType.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("touid = ");
		out.print(toUid.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("totype = ");
		out.print(toType.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("chatdata = ");
		chatData.printIndented( out, indent+2);
		out.println(',');

		
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
	    out.print("totoken = ");
	    out.print(ByteFormat.format(toToken));
	    out.println(',');

	    
	    i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("tophoneos = ");
		out.print(toPhoneOs.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("needofflinepush = ");
		out.print(needOfflinePush.toString());
		out.println();
		
		for(i = 0; i < indent; ++i)
			out.print(' ');
		out.print('}');
	}
	/**
	 * Closing the PrintStream flushes it into the buffer before the bytes become a String in the
	 * platform default charset.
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

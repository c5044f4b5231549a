/*
 * Carries a chat send record with the same layout as the push record. decode and encode both use
 * the order fromUid, fromType, toUid, toType, chatData, toToken, toPhoneOs, needOfflinePush, which
 * is not the order the fields are declared in. The readable dump from printIndented and the string
 * form from toString follow that same wire order.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ChatMsgSend {
	public BigInteger fromUid =null;
	public BigInteger fromType =null;
	public BigInteger toUid =null;
	public BigInteger toType =null;
	public byte[]  toToken = null;
	public BigInteger  toPhoneOs = null;
	public BigInteger  needOfflinePush = null;
	/**
	 * Must be non-null before decode runs, since decode reads into this object rather than
	 * assigning a new one.
	 */
	public AlbumInfo2 chatData = new AlbumInfo2();
	
	public void decode(AsnDecoder decoder) throws AsnException
	{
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
	
	/**
	 * Writes the fields in the same order decode reads them. Moving any line in only one of the
	 * two methods shifts every later field on the other side.
	 */
	public void encode(AsnEncoder encoder) throws AsnException
	{
		int sequence = encoder.beginSequence();
		encoder.writeInteger(fromUid);
		encoder.writeInteger(fromType);
		encoder.writeInteger(toUid);
		encoder.writeInteger(toType);
		// The nested record's own write emits its encoding inline here, inside this sequence.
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
	 * Each field is printed on its own line at indent+2 spaces. The nested chatData is printed two
	 * spaces deeper, and its closing brace is followed by a comma on the same line.
	 * needOfflinePush ends with a plain newline, and this record's brace is printed without one,
	 * so the caller decides what follows it.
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
	 * Runs print against an in-memory stream. close flushes that stream before the buffer is read.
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

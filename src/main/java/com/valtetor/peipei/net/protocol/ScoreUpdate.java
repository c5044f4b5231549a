/*
 * Carries six integers, uid followed by five change values ending with act, as one ASN sequence.
 * decode and encode handle them in the same fixed order. printIndented lists each value on its own
 * line for debugging, and toString returns that listing as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ScoreUpdate {
	 public BigInteger uid =null;
	 public BigInteger scoreInc =null;
	 public BigInteger charmInc =null;
	 public BigInteger goldCoinInc =null;
	 public BigInteger silverCoinInc =null;
	 public BigInteger act =null;
	 
	 
	/**
	 * Each field is a separate integer in the sequence. A count or order that differs from encode
	 * leaves endSequence closing at the wrong point.
	 */
	public void decode(AsnDecoder decoder) throws AsnException
	{
		int sequence = decoder.beginSequence();
		uid = decoder.readInteger();
		scoreInc = decoder.readInteger();
		charmInc = decoder.readInteger();
		goldCoinInc = decoder.readInteger();
		silverCoinInc = decoder.readInteger();
		act = decoder.readInteger();
		decoder.endSequence(sequence);
	}
	
	/**
	 * Write order uid, scoreInc, charmInc, goldCoinInc, silverCoinInc, act must stay aligned with
	 * decode.
	 */
	public void encode(AsnEncoder encoder) throws AsnException
	{
		int sequence = encoder.beginSequence();
		encoder.writeInteger(uid);
		encoder.writeInteger(scoreInc);
		encoder.writeInteger(charmInc);
		encoder.writeInteger(goldCoinInc);
		encoder.writeInteger(silverCoinInc);
		encoder.writeInteger(act);
		encoder.endSequence(sequence);
	}
	public void print(PrintStream out)
	{
		printIndented(out, 0);
	}
	
	/**
	 * Calls toString on every field, so all six must be non-null. With indent 0, each value starts
	 * at column 2 and the brace at column 0.
	 */
	public void printIndented(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		int i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("scoreinc = ");
		out.print(scoreInc.toString());
		out.println(',');

		
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
	    out.print("charminc = ");
	    out.print(charmInc.toString());
	    out.println(',');

	    
	    i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("goldcoininc = ");
		out.print(goldCoinInc.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("silvercoininc = ");
		out.print(silverCoinInc.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		// act is the final field, so it ends with a newline and no comma.
		out.print("act = ");
		out.print(act.toString());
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

/*
 * Holds a user id and a forbid-seconds count as a two-integer ASN sequence. decode fills the
 * public fields in the order uid, then forbidSeconds, and encode writes them in that same order.
 * print and toString render the record as indented text. Because decode takes fields by position,
 * the read and write order must be changed together.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class ForbidRecord
{
    public BigInteger uid;
    public BigInteger forbidSeconds;
    
    public ForbidRecord()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		// The position returned here is passed back to endSequence to close this same sequence.
		int pos = _in.beginSequence();
		uid = _in.readInteger();
		forbidSeconds = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(uid);
		_out.writeInteger(forbidSeconds);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * The opening line carries no indent, so a caller nesting records has already placed it.
	 * Fields go at indent+2 spaces and the closing brace at indent, with no trailing newline. With
	 * uid 7 and forbidSeconds 60 at indent 0 the output is "{ -- SEQUENCE --", "  uid = 7,", "
	 * forbidseconds = 60", "}". A null field throws NullPointerException at its toString call.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("uid = ");
		_ps.print(uid.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("forbidseconds = ");
		_ps.print(forbidSeconds.toString());
		_ps.println();
		for (int i=0; i<indent; ++i) _ps.print(' ');
		_ps.print('}');
	}
	
	/**
	 * Captures print output in an in-memory buffer and turns the bytes into a String using the
	 * platform default charset.
	 */
	public String toString()
	{
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Wraps a single uid integer in an ASN sequence, with the same layout as UidOnlyEntry and
 * UidOnlyRecord. decode reads the one integer between beginSequence and endSequence, and encode
 * writes it the same way. print and toString render it inside braces.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class UidRecord
{
    public BigInteger uid;
    
    public UidRecord()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		// The position from beginSequence is given back to endSequence after the uid is read.
		int pos = _in.beginSequence();
		uid = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(uid);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * With indent 4 the uid line starts after 6 spaces and the closing brace after 4. The brace is
	 * not followed by a newline.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("uid = ");
		_ps.print(uid.toString());
		_ps.println();
		for (int i=0; i<indent; ++i) _ps.print(' ');
		_ps.print('}');
	}
	
	/**
	 * Collects print's text in memory, using the platform default charset.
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

/*
 * Wraps a single uid integer in an ASN sequence, with the same layout as UidOnlyRecord and
 * UidRecord. decode and encode each handle just the one integer between beginSequence and
 * endSequence. print and toString show it inside braces.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class UidOnlyEntry
{
    public BigInteger uid;
    
    public UidOnlyEntry()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		// The position from beginSequence is passed to endSequence after the single integer is
		// read.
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
	 * For uid 12 at indent 0 the output is "{ -- SEQUENCE --", "  uid = 12", "}". There is no
	 * comma because uid is the only field, and no newline follows the brace.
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
	 * Buffers print output and converts it with the platform default charset.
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

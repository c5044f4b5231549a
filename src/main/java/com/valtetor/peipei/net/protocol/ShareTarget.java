/*
 * Pairs a user id with a shareTo integer as a two-field ASN sequence. decode reads uid, then
 * shareTo, and encode writes them in that same order, which must stay aligned for values to land
 * in the right fields. print and toString give a brace-delimited dump for inspection.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class ShareTarget
{
    public BigInteger uid;
    public BigInteger shareTo;
    
    public ShareTarget()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		// The position returned here is handed to endSequence to close the sequence.
		int pos = _in.beginSequence();
		uid = _in.readInteger();
		shareTo = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(uid);
		_out.writeInteger(shareTo);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * For uid 8 and shareTo 1 at indent 0 the output is "{ -- SEQUENCE --", "  uid = 8,", "
	 * shareto = 1", "}", with no trailing newline after the brace.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("uid = ");
		_ps.print(uid.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("shareto = ");
		_ps.print(shareTo.toString());
		_ps.println();
		for (int i=0; i<indent; ++i) _ps.print(' ');
		_ps.print('}');
	}
	
	/**
	 * Buffers print output in memory and converts it with the platform default charset.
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

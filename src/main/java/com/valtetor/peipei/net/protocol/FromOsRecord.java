/*
 * Pairs a user id with a fromOs integer as a two-field ASN sequence. decode and encode both handle
 * uid, then fromOs, in a fixed order, and print and toString produce a brace-delimited text dump.
 * Changing the order in one codec method but not the other would put decoded values in the wrong
 * fields.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class FromOsRecord
{
    public BigInteger uid;
    public BigInteger fromOs;
    
    public FromOsRecord()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		// The returned position must reach endSequence to close the sequence opened here.
		int pos = _in.beginSequence();
		uid = _in.readInteger();
		fromOs = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(uid);
		_out.writeInteger(fromOs);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * With indent 4, fields are printed after 6 spaces and the closing brace after 4. For uid 3
	 * and fromOs 2 at indent 0 the lines are "{ -- SEQUENCE --", "  uid = 3,", "  fromos = 2",
	 * "}", and no newline follows the brace.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("uid = ");
		_ps.print(uid.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("fromos = ");
		_ps.print(fromOs.toString());
		_ps.println();
		for (int i=0; i<indent; ++i) _ps.print(' ');
		_ps.print('}');
	}
	
	/**
	 * The result is print's output decoded with the platform default charset.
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

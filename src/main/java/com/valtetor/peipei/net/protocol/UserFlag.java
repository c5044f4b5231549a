/*
 * Pairs a user id with a flag integer as a two-field ASN sequence. decode reads uid, then flag,
 * and encode writes them in the same order, which must stay matched for the values to decode into
 * the right fields. print and toString give a brace-delimited dump of both numbers.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class UserFlag
{
    public BigInteger uid;
    public BigInteger flag;
    
    public UserFlag()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		// The position returned here is handed to endSequence once both integers are read.
		int pos = _in.beginSequence();
		uid = _in.readInteger();
		flag = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(uid);
		_out.writeInteger(flag);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * For uid 9 and flag 1 at indent 0 the output is "{ -- SEQUENCE --", "  uid = 9,", "  flag =
	 * 1", "}", with no trailing newline.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("uid = ");
		_ps.print(uid.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("flag = ");
		_ps.print(flag.toString());
		_ps.println();
		for (int i=0; i<indent; ++i) _ps.print(' ');
		_ps.print('}');
	}
	
	/**
	 * Renders print into memory and decodes the bytes with the platform default charset.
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

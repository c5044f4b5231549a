/*
 * Records a uid, a width, a height and a sinceModTime value as a four-integer ASN sequence. decode
 * fills the fields in the order uid, width, height, sinceModTime, and encode writes them in the
 * same order, so both must change together. print and toString lay the values out one per line
 * inside braces. The values are arbitrary-precision integers, and no range check is made on any of
 * them here.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class PhotoSize
{
    public BigInteger uid;
    public BigInteger width;
    public BigInteger height;
    public BigInteger sinceModTime;
    
    public PhotoSize()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		// The sequence start position is kept until endSequence, after the fourth integer is read.
		int pos = _in.beginSequence();
		uid = _in.readInteger();
		width = _in.readInteger();
		height = _in.readInteger();
		sinceModTime = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(uid);
		_out.writeInteger(width);
		_out.writeInteger(height);
		_out.writeInteger(sinceModTime);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * Fields print at indent+2 spaces, with commas after all but sinceModTime. For width 640 and
	 * height 480 the middle lines read "  width = 640," and "  height = 480,". A null field throws
	 * NullPointerException, and no newline follows the closing brace.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("uid = ");
		_ps.print(uid.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("width = ");
		_ps.print(width.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("height = ");
		_ps.print(height.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("sincemodtime = ");
		_ps.print(sinceModTime.toString());
		_ps.println();
		for (int i=0; i<indent; ++i) _ps.print(' ');
		_ps.print('}');
	}
	
	/**
	 * Returns print's text, decoded with the platform default charset.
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

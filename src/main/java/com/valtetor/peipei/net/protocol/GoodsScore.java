/*
 * Holds a uid, a goods name as raw bytes and a score as one ASN sequence. It has the same layout
 * as the gold and silver score records but without a coin field. decode reads uid, goodsName and
 * score in that order, and encode writes that order, mixing readInteger/writeInteger with
 * readBytes/writeBytes per field. print and toString dump the values as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class GoodsScore
{
    public BigInteger uid;
    public byte[] goodsName;
    public BigInteger score;
    
    public GoodsScore()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		int pos = _in.beginSequence();
		uid = _in.readInteger();
		// The name is kept as a byte array with no charset conversion applied.
		goodsName = _in.readBytes();
		score = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(uid);
		_out.writeBytes(goodsName);
		_out.writeInteger(score);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * For uid 5 and score 40 at indent 0, the first body line is "  uid = 5," and the last is "
	 * score = 40", followed by "}" with no newline. The name line is formatted by
	 * ByteFormat.format.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("uid = ");
		_ps.print(uid.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("goodsname = ");
		_ps.print(com.asn.util.ByteFormat.format(goodsName));
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("score = ");
		_ps.print(score.toString());
		_ps.println();
		for (int i=0; i<indent; ++i) _ps.print(' ');
		_ps.print('}');
	}
	
	/**
	 * Collects print output in memory and converts it with the platform default charset.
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

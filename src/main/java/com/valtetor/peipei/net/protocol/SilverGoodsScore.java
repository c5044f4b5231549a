/*
 * Describes a uid, a goods name as raw bytes, a score and a silver coin count as one ASN sequence.
 * It mirrors the gold record's layout with silverCoin in the last slot. decode and encode process
 * the fields in the order uid, goodsName, score, silverCoin, with the name read and written as
 * bytes and the rest as integers. print and toString render the record as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class SilverGoodsScore
{
    public BigInteger uid;
    public byte[] goodsName;
    public BigInteger score;
    public BigInteger silverCoin;
    
    public SilverGoodsScore()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		int pos = _in.beginSequence();
		uid = _in.readInteger();
		// goodsName is stored as raw bytes; turning it into text is up to the code that reads the
		// field.
		goodsName = _in.readBytes();
		score = _in.readInteger();
		silverCoin = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(uid);
		_out.writeBytes(goodsName);
		_out.writeInteger(score);
		_out.writeInteger(silverCoin);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * Integer fields print via toString, so a null one throws NullPointerException; the name goes
	 * through ByteFormat.format. With indent 2, fields are printed after 4 spaces and the closing
	 * brace after 2, with no trailing newline.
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
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("silvercoin = ");
		_ps.print(silverCoin.toString());
		_ps.println();
		for (int i=0; i<indent; ++i) _ps.print(' ');
		_ps.print('}');
	}
	
	/**
	 * Returns print's output, decoded with the platform default charset.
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

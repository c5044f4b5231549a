/*
 * Carries a uid, a skill id, a title and a description as raw bytes, a gift id and a gift count,
 * all in one ASN sequence. decode and encode walk the six fields in the same order, alternating
 * readInteger/writeInteger and readBytes/writeBytes by field. Any reorder or change of kind must
 * be applied to both methods. print and toString render all six fields as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class SkillGift
{
    public BigInteger uid;
    public BigInteger skillId;
    public byte[] title;
    public byte[] desc;
    public BigInteger giftId;
    public BigInteger giftNum;
    
    public SkillGift()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		int pos = _in.beginSequence();
		uid = _in.readInteger();
		skillId = _in.readInteger();
		// title and desc are kept as byte arrays, and no charset conversion is applied to them
		// here.
		title = _in.readBytes();
		desc = _in.readBytes();
		giftId = _in.readInteger();
		giftNum = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(uid);
		_out.writeInteger(skillId);
		_out.writeBytes(title);
		_out.writeBytes(desc);
		_out.writeInteger(giftId);
		_out.writeInteger(giftNum);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * The two byte fields go through ByteFormat.format; the four integers use BigInteger.toString,
	 * which throws NullPointerException on a null field. Only giftnum lacks a trailing comma. For
	 * giftId 4 and giftNum 10 the last body lines are "  giftid = 4," and "  giftnum = 10", then
	 * "}" at indent with no newline.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("uid = ");
		_ps.print(uid.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("skillid = ");
		_ps.print(skillId.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("title = ");
		_ps.print(com.asn.util.ByteFormat.format(title));
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("desc = ");
		_ps.print(com.asn.util.ByteFormat.format(desc));
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("giftid = ");
		_ps.print(giftId.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("giftnum = ");
		_ps.print(giftNum.toString());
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

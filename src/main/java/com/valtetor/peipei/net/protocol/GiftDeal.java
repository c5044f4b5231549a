/*
 * Carries a sender uid, a receiver uid and a gift deal id as a three-integer ASN sequence. decode
 * reads fromUid, toUid and giftDealId in that order, and encode writes the same order, so the two
 * methods must be edited together. print and toString give a readable dump of the three values.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class GiftDeal
{
    public BigInteger fromUid;
    public BigInteger toUid;
    public BigInteger giftDealId;
    
    public GiftDeal()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		// The position from beginSequence is handed to endSequence once the three integers are
		// read.
		int pos = _in.beginSequence();
		fromUid = _in.readInteger();
		toUid = _in.readInteger();
		giftDealId = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(fromUid);
		_out.writeInteger(toUid);
		_out.writeInteger(giftDealId);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * Each field except the last ends with a comma; giftdealid is followed only by a newline. A
	 * field added after it needs that comma rule moved. For values 1, 2 and 9 at indent 0 the body
	 * lines are "  fromuid = 1,", "  touid = 2," and "  giftdealid = 9", then "}" with no newline.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("fromuid = ");
		_ps.print(fromUid.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("touid = ");
		_ps.print(toUid.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("giftdealid = ");
		_ps.print(giftDealId.toString());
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

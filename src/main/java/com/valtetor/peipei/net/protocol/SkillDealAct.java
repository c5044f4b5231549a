/*
 * Couples an act integer with a skill deal id as a two-integer ASN sequence. decode reads act,
 * then skillDealId, and encode writes the same order, so reordering one side alone would swap the
 * two values on the wire. print and toString dump both numbers inside braces.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class SkillDealAct
{
    public BigInteger act;
    public BigInteger skillDealId;
    
    public SkillDealAct()
    {
    }
    
	public void decode(com.asn.codec.AsnDecoder _in) throws com.asn.codec.AsnException
	{
		// The start position from beginSequence is matched by the endSequence call after both
		// integers are read.
		int pos = _in.beginSequence();
		act = _in.readInteger();
		skillDealId = _in.readInteger();
		_in.endSequence(pos);
	}

	public void encode(com.asn.codec.AsnEncoder _out) throws com.asn.codec.AsnException
	{
		int pos = _out.beginSequence();
		_out.writeInteger(act);
		_out.writeInteger(skillDealId);
		_out.endSequence(pos);
	}
	
	public void print(java.io.PrintStream _ps)
	{
		print(_ps, 0);
	}
	
	/**
	 * For act 2 and skillDealId 15 at indent 0 the lines are "{ -- SEQUENCE --", "  act = 2,", "
	 * skilldealid = 15", "}", and nothing follows the brace.
	 */
	public void print(java.io.PrintStream _ps, int indent)
	{
		_ps.println("{ -- SEQUENCE --");
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("act = ");
		_ps.print(act.toString());
		_ps.println(',');
		for (int i=0; i<indent+2; ++i) _ps.print(' ');
		_ps.print("skilldealid = ");
		_ps.print(skillDealId.toString());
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

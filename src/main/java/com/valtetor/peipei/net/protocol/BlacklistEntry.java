/*
 * Pairs two integer uids, selfUid and blackUid, and moves them through an encoded SEQUENCE with
 * read and write. Both methods must keep selfUid first and blackUid second to stay compatible with
 * each other. dump prints both values under lowercase labels, and toString returns that printout.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BlacklistEntry
{
	public BigInteger selfUid;
	public BigInteger blackUid;

	public BlacklistEntry()
	{
	}

	public void read(com.asn.codec.AsnDecoder ia) throws com.asn.codec.AsnException
	{
		int startTagPos = ia.beginSequence();
		selfUid = ia.readInteger();
		blackUid = ia.readInteger();
		ia.endSequence(startTagPos);
	}

	public void write(com.asn.codec.AsnEncoder oa) throws com.asn.codec.AsnException
	{
		int startTagPos = oa.beginSequence();
		oa.writeInteger(selfUid);
		oa.writeInteger(blackUid);
		oa.endSequence(startTagPos);
	}

	public void dump(PrintStream out)
	{
		dump(out, 0);
	}

	/**
	 * Both fields must be set before dumping, since calling toString on a null BigInteger throws
	 * NullPointerException.
	 */
	public void dump(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("selfuid = ");
		out.print(selfUid.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("blackuid = ");
		out.print(blackUid.toString());
		out.println();
		for (int i = 0; i < indent; i++) out.print(' ');
		out.print('}');
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(os);
		dump(ps);
		ps.close();
		return os.toString();
	}
}

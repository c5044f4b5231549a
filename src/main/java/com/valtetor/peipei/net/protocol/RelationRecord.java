/*
 * Records a relation between selfUid and relevantUid with an integer type, and encodes the three
 * as one SEQUENCE in selfUid, relevantUid, type order in both read and write. The values of type
 * are not interpreted here: dump prints it as a plain number, and toString returns that printout.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RelationRecord
{
	public BigInteger selfUid;
	public BigInteger relevantUid;
	public BigInteger type;

	public RelationRecord()
	{
	}

	public void read(com.asn.codec.AsnDecoder ia) throws com.asn.codec.AsnException
	{
		int startTagPos = ia.beginSequence();
		selfUid = ia.readInteger();
		relevantUid = ia.readInteger();
		type = ia.readInteger();
		ia.endSequence(startTagPos);
	}

	public void write(com.asn.codec.AsnEncoder oa) throws com.asn.codec.AsnException
	{
		int startTagPos = oa.beginSequence();
		oa.writeInteger(selfUid);
		oa.writeInteger(relevantUid);
		oa.writeInteger(type);
		oa.endSequence(startTagPos);
	}

	public void dump(PrintStream out)
	{
		dump(out, 0);
	}

	/**
	 * Every field line except the last ends with a comma, so selfuid and relevantuid get commas
	 * and type ends with a bare newline before the closing brace.
	 */
	public void dump(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("selfuid = ");
		out.print(selfUid.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("relevantuid = ");
		out.print(relevantUid.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("type = ");
		out.print(type.toString());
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

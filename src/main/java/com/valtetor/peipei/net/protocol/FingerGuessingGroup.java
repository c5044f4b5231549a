/*
 * Couples an integer group id with a nested GroupInfoResult and encodes both as one SEQUENCE. read
 * and write handle fgGroupId first and the nested record second. The nested record is built in the
 * constructor and filled in place by decode, and dump delegates its printing to dumpIndented with
 * a deeper indent.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FingerGuessingGroup
{
	public BigInteger fgGroupId;
	public GroupInfoResult fingerGuessing;

	public FingerGuessingGroup()
	{
		fingerGuessing = new GroupInfoResult();
	}

	public void read(com.asn.codec.AsnDecoder ia) throws com.asn.codec.AsnException
	{
		int startTagPos = ia.beginSequence();
		fgGroupId = ia.readInteger();
		fingerGuessing.decode(ia);
		ia.endSequence(startTagPos);
	}

	public void write(com.asn.codec.AsnEncoder oa) throws com.asn.codec.AsnException
	{
		int startTagPos = oa.beginSequence();
		oa.writeInteger(fgGroupId);
		fingerGuessing.encode(oa);
		oa.endSequence(startTagPos);
	}

	public void dump(PrintStream out)
	{
		dump(out, 0);
	}

	public void dump(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("fggroupid = ");
		out.print(fgGroupId.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("fingerguessing = ");
		// Passing indent + 2 keeps the nested record's output aligned with this object's field
		// labels; the newline and closing brace follow it.
		fingerGuessing.dumpIndented(out, indent + 2);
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

/*
 * Pairs a uid with an opaque receipt byte array and encodes them as a two-field SEQUENCE, with uid
 * first in both read and write. dump prints the uid as a number and the receipt through
 * ByteFormat, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ReceiptRecord
{
	public BigInteger uid;
	public byte[] receipt;

	public ReceiptRecord()
	{
	}

	public void read(com.asn.codec.AsnDecoder ia) throws com.asn.codec.AsnException
	{
		int startTagPos = ia.beginSequence();
		uid = ia.readInteger();
		receipt = ia.readBytes();
		ia.endSequence(startTagPos);
	}

	public void write(com.asn.codec.AsnEncoder oa) throws com.asn.codec.AsnException
	{
		int startTagPos = oa.beginSequence();
		oa.writeInteger(uid);
		oa.writeBytes(receipt);
		oa.endSequence(startTagPos);
	}

	public void dump(PrintStream out)
	{
		dump(out, 0);
	}

	/**
	 * The first line is not indented, because a caller nesting this record prints the label first.
	 * Only the field lines and the closing brace use indent.
	 */
	public void dump(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("receipt = ");
		out.print(com.asn.util.ByteFormat.format(receipt));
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

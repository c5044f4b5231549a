/*
 * Holds one record of an integer uid, an opaque receipt byte array and an integer isAnonymous
 * value, and converts it to and from an encoded SEQUENCE. read and write walk the three fields in
 * the same order, so that order fixes the wire layout. dump renders a readable form, and toString
 * captures dump's output into a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AnonymousReceipt
{
	public BigInteger uid;
	public byte[] receipt;
	public BigInteger isAnonymous;

	public AnonymousReceipt()
	{
	}

	public void read(com.asn.codec.AsnDecoder ia) throws com.asn.codec.AsnException
	{
		// The position returned here must be handed back to endSequence after the last field so
		// the decoder can close this SEQUENCE.
		int startTagPos = ia.beginSequence();
		uid = ia.readInteger();
		receipt = ia.readBytes();
		isAnonymous = ia.readInteger();
		ia.endSequence(startTagPos);
	}

	public void write(com.asn.codec.AsnEncoder oa) throws com.asn.codec.AsnException
	{
		int startTagPos = oa.beginSequence();
		oa.writeInteger(uid);
		oa.writeBytes(receipt);
		oa.writeInteger(isAnonymous);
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
		out.print("uid = ");
		out.print(uid.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("receipt = ");
		out.print(com.asn.util.ByteFormat.format(receipt));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("isanonymous = ");
		out.print(isAnonymous.toString());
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

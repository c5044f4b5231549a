/*
 * Carries a broadcast made of a sender uid, a nested sequence of target uids, an integer type,
 * text bytes, an isUseGoldCoin integer, and a reserved integer and byte field. read and write each
 * bracket the seven fields in one SEQUENCE in the same order. They delegate touids to its own
 * decode and encode, so the list nests inside this sequence. dump prints every field and passes a
 * larger indent to the nested list.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BroadcastMessage2
{
	public BigInteger uid;
	public BigIntegerSequenceOf touids;
	public BigInteger broadcastType;
	public byte[] broadcastTxt;
	public BigInteger isUseGoldCoin;
	public BigInteger revInt;
	public byte[] revStr;

	public BroadcastMessage2()
	{
		// touids is created up front because read decodes into the existing instance rather than
		// assigning a new one. If it were null, read, write and dump would throw
		// NullPointerException.
		touids = new BigIntegerSequenceOf();
	}

	public void read(com.asn.codec.AsnDecoder ia) throws com.asn.codec.AsnException
	{
		int startTagPos = ia.beginSequence();
		uid = ia.readInteger();
		touids.decode(ia);
		broadcastType = ia.readInteger();
		broadcastTxt = ia.readBytes();
		isUseGoldCoin = ia.readInteger();
		revInt = ia.readInteger();
		revStr = ia.readBytes();
		ia.endSequence(startTagPos);
	}

	public void write(com.asn.codec.AsnEncoder oa) throws com.asn.codec.AsnException
	{
		int startTagPos = oa.beginSequence();
		oa.writeInteger(uid);
		touids.encode(oa);
		oa.writeInteger(broadcastType);
		oa.writeBytes(broadcastTxt);
		oa.writeInteger(isUseGoldCoin);
		oa.writeInteger(revInt);
		oa.writeBytes(revStr);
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
		out.print("touids = ");
		// The list dumps itself with indent + 2 to match the depth of this object's field labels.
		// This method then appends the comma after whatever the list printed.
		touids.dump(out, indent + 2);
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("broadcasttype = ");
		out.print(broadcastType.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("broadcasttxt = ");
		out.print(com.asn.util.ByteFormat.format(broadcastTxt));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("isusegoldcoin = ");
		out.print(isUseGoldCoin.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("revint = ");
		out.print(revInt.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("revstr = ");
		out.print(com.asn.util.ByteFormat.format(revStr));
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

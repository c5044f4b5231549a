/*
 * Carries a result code, message and a CoinProductList as one ASN sequence, read and written in
 * the same order. The list object is made in the constructor, then filled by decode or emitted by
 * encode, and readFrom never replaces it. Printing runs from toString through dump to
 * dumpIndented, and the nested list is printed by its own two-argument dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RechargeRatioResponse
{
	public BigInteger retCode;
	public byte[] retMsg;
	public CoinProductList rechargeRatioList;

	public RechargeRatioResponse()
	{
		rechargeRatioList = new CoinProductList();
	}

	public void readFrom(AsnDecoder decoder) throws AsnException
	{
		int size = decoder.beginSequence();
		retCode = decoder.readInteger(); 
		retMsg = decoder.readOctetString(); 
		// The list is decoded into the object the constructor built. A null rechargeRatioList
		// would make this call throw.
		rechargeRatioList.decode(decoder);
		decoder.endSequence(size);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException
	{
		int size = encoder.beginSequence();
		encoder.writeInteger(this.retCode); 
		encoder.writeOctetString(this.retMsg); 
		rechargeRatioList.encode(encoder);
		encoder.endSequence(size);
	}

	public void dump(PrintStream s)
	{
		dumpIndented(s, 0);
	}

	public void dumpIndented(PrintStream s, int indentLevel)
	{
		s.println("{ -- SEQUENCE --");
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("retcode = ");
		s.print(retCode.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("retmsg = ");
		s.print(ByteFormat.formatOctets(retMsg));
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("rechargeratiolist = ");
		// The nested list gets indentLevel + 2, the indent of this object's field lines. The
		// println after it ends that line with no comma, since it is the last field.
		rechargeRatioList.dump(s, indentLevel + 2);
		s.println();
		for (int i = 0; i < indentLevel; ++i) { s.print(' '); }
		s.print('}');
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.dump(ps);
		ps.close();
		return baos.toString();
	}
}

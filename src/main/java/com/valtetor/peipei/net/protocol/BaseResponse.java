/*
 * Holds a result code and an octet-string message and moves them to and from one ASN sequence
 * through AsnDecoder and AsnEncoder. Both methods handle the two fields in the same fixed order.
 * dump and toString print the same values as an indented block, so both fields must be set, by
 * readFrom or by hand, before printing.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BaseResponse
{
	public BigInteger retCode;
	public byte[] retMsg;

	public void readFrom(AsnDecoder decoder) throws AsnException
	{
		// The int from beginSequence is kept and handed back to endSequence, which pairs each open
		// with its own close.
		int size = decoder.beginSequence();
		retCode = decoder.readInteger(); 
		retMsg = decoder.readOctetString(); 
		decoder.endSequence(size);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException
	{
		int size = encoder.beginSequence();
		encoder.writeInteger(this.retCode); 
		encoder.writeOctetString(this.retMsg); 
		encoder.endSequence(size);
	}

	public void dump(PrintStream s)
	{
		dumpIndented(s, 0);
	}

	public void dumpIndented(PrintStream s, int indentLevel)
	{
		s.println("{ -- SEQUENCE --");
		// The field lines get indentLevel + 2 spaces and the closing brace gets indentLevel
		// spaces. With 0, the fields start after two spaces and the brace sits at column 0.
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("retcode = ");
		s.print(retCode.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("retmsg = ");
		s.print(ByteFormat.formatOctets(retMsg));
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

/*
 * Reads and writes a result code, message and maxUid as a three-element ASN sequence, in the same
 * order both ways, so a change to one method must be mirrored in the other. dump and toString
 * render the fields as an indented block and call toString on each BigInteger, so every field must
 * be non-null first.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class MaxUidResponse
{
	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger maxUid;

	public void readFrom(AsnDecoder decoder) throws AsnException
	{
		int size = decoder.beginSequence();
		retCode = decoder.readInteger(); 
		retMsg = decoder.readOctetString(); 
		maxUid = decoder.readInteger(); 
		decoder.endSequence(size);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException
	{
		int size = encoder.beginSequence();
		encoder.writeInteger(this.retCode); 
		encoder.writeOctetString(this.retMsg); 
		encoder.writeInteger(this.maxUid); 
		encoder.endSequence(size);
	}

	public void dump(PrintStream s)
	{
		dumpIndented(s, 0);
	}

	/**
	 * With indentLevel 4, each field line starts after 6 spaces and the closing brace after 4.
	 * Only the maxuid line ends without a comma, and no newline follows the brace.
	 */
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
		s.print("maxuid = ");
		s.print(maxUid.toString());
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

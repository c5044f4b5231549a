/*
 * Encodes and decodes a reply holding result code, message, nextDis, nextStart and a nested
 * UserInfoList, in that order, as one ASN sequence. The nested list is the last element, so
 * nothing follows it inside the sequence. The constructor supplies the list object, which readFrom
 * and writeTo use in place. dump and toString print the same five fields as an indented block.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class NextUserListResponse
{
	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger nextDis;
	public BigInteger nextStart;
	public UserInfoList userList;

	public NextUserListResponse()
	{
		// readFrom decodes into this existing object rather than replacing it, so it must exist
		// before any read.
		userList = new UserInfoList();
	}

	public void readFrom(AsnDecoder decoder) throws AsnException
	{
		int size = decoder.beginSequence();
		retCode = decoder.readInteger(); 
		retMsg = decoder.readOctetString(); 
		nextDis = decoder.readInteger(); 
		nextStart = decoder.readInteger(); 
		userList.decode(decoder);
		decoder.endSequence(size);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException
	{
		int size = encoder.beginSequence();
		encoder.writeInteger(this.retCode); 
		encoder.writeOctetString(this.retMsg); 
		encoder.writeInteger(this.nextDis); 
		encoder.writeInteger(this.nextStart); 
		userList.encode(encoder);
		encoder.endSequence(size);
	}

	public void dump(PrintStream s)
	{
		dumpIndented(s, 0);
	}

	public void dumpIndented(PrintStream s, int indentLevel)
	{
		// For indentLevel 2, the header line is followed by field lines indented four spaces, and
		// the closing brace comes after two spaces.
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
		s.print("nextdis = ");
		s.print(nextDis.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("nextstart = ");
		s.print(nextStart.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("userlist = ");
		// The user list is the last field, so its line ends with a bare println() and no comma
		// before the closing brace.
		userList.printIndented(s, indentLevel + 2);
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

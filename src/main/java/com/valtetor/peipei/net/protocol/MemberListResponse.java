/*
 * Models a reply of six elements in one ASN sequence: result code, message, maxMemberNum, total, a
 * nested MemberList and isEnd. The constructor creates the MemberList that readFrom fills by
 * decode and writeTo emits by encode, so that reference must stay non-null. readFrom, writeTo and
 * dumpIndented all take the six fields in the same order.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class MemberListResponse
{
	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger maxMemberNum;
	public BigInteger total;
	public MemberList memberList;
	public BigInteger isEnd;

	public MemberListResponse()
	{
		memberList = new MemberList();
	}

	public void readFrom(AsnDecoder decoder) throws AsnException
	{
		int size = decoder.beginSequence();
		retCode = decoder.readInteger(); 
		retMsg = decoder.readOctetString(); 
		maxMemberNum = decoder.readInteger(); 
		total = decoder.readInteger(); 
		// The nested list sits between total and isEnd, and each decoder call takes the next
		// element. Moving this call would shift what every later read receives.
		memberList.decode(decoder);
		isEnd = decoder.readInteger(); 
		decoder.endSequence(size);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException
	{
		int size = encoder.beginSequence();
		encoder.writeInteger(this.retCode); 
		encoder.writeOctetString(this.retMsg); 
		encoder.writeInteger(this.maxMemberNum); 
		encoder.writeInteger(this.total); 
		memberList.encode(encoder);
		encoder.writeInteger(this.isEnd); 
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
		s.print("maxmembernum = ");
		s.print(maxMemberNum.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("total = ");
		s.print(total.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("memberlist = ");
		// printIndented receives indentLevel + 2, the same indent as this object's field lines.
		// The comma and newline that follow it are written here, not by the nested list.
		memberList.printIndented(s, indentLevel + 2);
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("isend = ");
		s.print(isEnd.toString());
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
		// ps.close() flushes the captured output first. baos.toString() then turns the bytes into
		// a String with the platform default charset.
		return baos.toString();
	}
}

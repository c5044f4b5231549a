/*
 * Encodes and decodes a reply of result code, message, total, a nested UserInfoList and isEnd, in
 * that order, as one ASN sequence. The nested list is handled by its own decode and encode between
 * total and isEnd. dump and toString print the same five fields as an indented block, one field
 * per line.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserListResponse2
{
	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger total;
	public UserInfoList userList;
	public BigInteger isEnd;

	public UserListResponse2()
	{
		// readFrom fills this list through decode rather than assigning a new one. It must
		// therefore exist before the first read, or the read throws NullPointerException.
		userList = new UserInfoList();
	}

	public void readFrom(AsnDecoder decoder) throws AsnException
	{
		int size = decoder.beginSequence();
		retCode = decoder.readInteger(); 
		retMsg = decoder.readOctetString(); 
		total = decoder.readInteger(); 
		userList.decode(decoder);
		isEnd = decoder.readInteger(); 
		decoder.endSequence(size);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException
	{
		int size = encoder.beginSequence();
		encoder.writeInteger(this.retCode); 
		encoder.writeOctetString(this.retMsg); 
		encoder.writeInteger(this.total); 
		userList.encode(encoder);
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
		s.print("total = ");
		s.print(total.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("userlist = ");
		// The nested list prints after "userlist = " with indentLevel + 2, the indent of this
		// object's field lines. The comma and newline after it come from this method, and isend
		// follows as the last line.
		userList.printIndented(s, indentLevel + 2);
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
		return baos.toString();
	}
}

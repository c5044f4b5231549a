/*
 * Decodes and encodes a three-field SEQUENCE of return code, message octets and a chat time
 * integer through the ASN codec streams. Field order in read and write is the wire order, so
 * inserting or moving a field means editing both methods the same way. dump prints the same fields
 * as indented text, and toString captures dump's output.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ChatTimeAckResponse {
	
	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger chatTime;


	public void read(AsnDecoder istream) throws AsnException {
		int end = istream.beginSequence();
		retcode = istream.readInteger();
		retmsg = istream.readOctets();
		chatTime = istream.readInteger();
		istream.endSequence(end);
	}

	

	public void write(AsnEncoder ostream) throws AsnException {
		int end = ostream.beginSequence();
		ostream.writeInteger(retcode);
		ostream.writeOctets(retmsg);
		ostream.writeInteger(chatTime);
		ostream.endSequence(end);
	}

	public void dump(PrintStream out) {
		dump(out, 0);
	}

	
	/**
	 * Every integer field must be set before dumping, since retcode and chatTime have toString
	 * called on them. The closing brace ends without a newline, so an enclosing dump can place its
	 * own separator.
	 */
	public void dump(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("retcode = ");
		out.print(retcode.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("retmsg = ");
		out.print(com.asn.util.ByteFormat.toPrintable(retmsg));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("chattime = ");
		out.print(chatTime.toString());
		out.println();
		for (int i = 0; i < indent; i++) out.print(' ');
		out.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream pbuf = new PrintStream(buf);
		dump(pbuf);
		pbuf.close();
		return buf.toString();
	}
}

/*
 * Carries a return code, a message and a chat time as one SEQUENCE in the ASN codec format, with
 * fields laid out like the chat-time acknowledgement type. read pulls integer, octets, integer in
 * that order and write emits them in the same order, so both must stay in step. dump and toString
 * give a readable indented rendering.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ChatTimeResponse {
	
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
	 * With indent 0 the field lines start with two spaces and the closing brace with none; with
	 * indent 4 they start with six spaces and the brace with four.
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

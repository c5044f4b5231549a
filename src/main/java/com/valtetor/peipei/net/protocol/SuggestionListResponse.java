/*
 * Decodes and encodes a SEQUENCE of return code, message, a total integer and a nested ItemList2.
 * The list is handled by ItemList2's own decode, encode and printIndented calls. Those calls run
 * inside the outer sequence's begin and end, so the list is carried within this SEQUENCE. read and
 * write keep one shared field order, and dump prints the list at a deeper indent.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SuggestionListResponse {
	
	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger total;
	/**
	 * Built at construction so read can decode into it directly; a null here would make read,
	 * write and dump throw NullPointerException.
	 */
	public ItemList2 suggestionList = new ItemList2();


	public void read(AsnDecoder istream) throws AsnException {
		int end = istream.beginSequence();
		retcode = istream.readInteger();
		retmsg = istream.readOctets();
		total = istream.readInteger();
		suggestionList.decode(istream);
		istream.endSequence(end);
	}

	

	public void write(AsnEncoder ostream) throws AsnException {
		int end = ostream.beginSequence();
		ostream.writeInteger(retcode);
		ostream.writeOctets(retmsg);
		ostream.writeInteger(total);
		suggestionList.encode(ostream);
		ostream.endSequence(end);
	}

	public void dump(PrintStream out) {
		dump(out, 0);
	}

	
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
		out.print("total = ");
		out.print(total.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("suggestionlist = ");
		suggestionList.printIndented(out, indent + 2);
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

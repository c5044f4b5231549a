/*
 * Holds one SEQUENCE of six fields, two octet strings, two integers and two more octet strings,
 * read and written in that fixed order through the ASN codec streams. read and write must list the
 * fields identically, or decoded values land in the wrong members. dump prints each field on its
 * own indented line, and toString returns that printout.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ListEntry {
	
	public byte[] confItem;
	public byte[] confValue;
	public BigInteger revInt0;
	public BigInteger revInt1;
	public byte[] revStr0;
	public byte[] revStr1;


	public void read(AsnDecoder istream) throws AsnException {
		int end = istream.beginSequence();
		confItem = istream.readOctets();
		confValue = istream.readOctets();
		revInt0 = istream.readInteger();
		revInt1 = istream.readInteger();
		revStr0 = istream.readOctets();
		revStr1 = istream.readOctets();
		istream.endSequence(end);
	}

	

	public void write(AsnEncoder ostream) throws AsnException {
		int end = ostream.beginSequence();
		ostream.writeOctets(confItem);
		ostream.writeOctets(confValue);
		ostream.writeInteger(revInt0);
		ostream.writeInteger(revInt1);
		ostream.writeOctets(revStr0);
		ostream.writeOctets(revStr1);
		ostream.endSequence(end);
	}

	public void dump(PrintStream out) {
		dump(out, 0);
	}

	
	/**
	 * Both integer fields have toString called on them, so they must be non-null; the octet fields
	 * go through ByteFormat.toPrintable instead. Each field line but the last ends with a comma.
	 */
	public void dump(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("confitem = ");
		out.print(com.asn.util.ByteFormat.toPrintable(confItem));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("confvalue = ");
		out.print(com.asn.util.ByteFormat.toPrintable(confValue));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("revint0 = ");
		out.print(revInt0.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("revint1 = ");
		out.print(revInt1.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("revstr0 = ");
		out.print(com.asn.util.ByteFormat.toPrintable(revStr0));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("revstr1 = ");
		out.print(com.asn.util.ByteFormat.toPrintable(revStr1));
		out.println();
		for (int i = 0; i < indent; i++) out.print(' ');
		out.print('}');
	}

	@Override
	public String toString() {
		// The PrintStream is closed before the buffer is read so any bytes it holds are flushed;
		// the resulting String uses the platform default charset.
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream pbuf = new PrintStream(buf);
		dump(pbuf);
		pbuf.close();
		return buf.toString();
	}
}

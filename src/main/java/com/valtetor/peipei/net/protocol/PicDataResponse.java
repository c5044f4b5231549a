/*
 * Maps a SEQUENCE of return code, message octets and a picture data octet string to public fields
 * and back through the ASN codec streams. read and write must list the three fields in the same
 * order. dump prints them as indented text, including the full picData bytes via
 * ByteFormat.toPrintable, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PicDataResponse {
	
	public BigInteger retcode;
	public byte[] retmsg;
	public byte[] picData;


	public void read(AsnDecoder istream) throws AsnException {
		int end = istream.beginSequence();
		retcode = istream.readInteger();
		retmsg = istream.readOctets();
		picData = istream.readOctets();
		istream.endSequence(end);
	}

	

	public void write(AsnEncoder ostream) throws AsnException {
		int end = ostream.beginSequence();
		ostream.writeInteger(retcode);
		ostream.writeOctets(retmsg);
		ostream.writeOctets(picData);
		ostream.endSequence(end);
	}

	public void dump(PrintStream out) {
		dump(out, 0);
	}

	
	/**
	 * Only retcode has toString called on it directly, so it must be set. The final field line
	 * ends with a bare newline instead of a comma before the closing brace.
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
		out.print("picdata = ");
		out.print(com.asn.util.ByteFormat.toPrintable(picData));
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

/*
 * Holds two octet strings, phoneno then msgcode, in an ASN.1 SEQUENCE. decode and encode use the
 * same order, and an indented text dump serves debugging.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class PhoneMsgInfo {
	public byte[] phoneno;
	public byte[] msgcode;

	
	/**
	 * The two octet strings are read by position, so the order must match encode exactly; swapping
	 * these lines would silently swap the values.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int tag = dec.beginSequence();
		phoneno = dec.decodeOctetString();
		msgcode = dec.decodeOctetString();
		dec.endSequence(tag);
	}
	public void encode(AsnEncoder enc) throws AsnException {
		int tag = enc.beginSequence();
		enc.encodeOctetString(phoneno);
		enc.encodeOctetString(msgcode);
		enc.endSequence(tag);
	}
	public void dump(PrintStream out) {
		this.dumpIndented(out, 0);
	}
	/**
	 * Every field line except the last ends with a comma. With indent 4 the fields sit at six
	 * spaces and the closing brace at four.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("phoneno = ");
		out.print(ByteFormat.format(phoneno));
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("msgcode = ");
		out.print(ByteFormat.format(msgcode));
		out.println();
		for(int i = 0; i < indent; ++i) out.print(' ');
		out.print('}');
	}
	public String toString() {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(bout);
		this.dump(out);
		out.close();
		return bout.toString();
	}
}

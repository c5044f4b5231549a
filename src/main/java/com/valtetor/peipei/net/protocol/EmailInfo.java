/*
 * Encodes and decodes a one-field ASN.1 SEQUENCE holding a single octet string, and prints it as
 * indented text. encode and decode must keep the same field order to stay compatible with each
 * other.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class EmailInfo {
	public byte[] email;

	
	/**
	 * Replaces email with the octet string the decoder returns. endSequence then closes the tag
	 * that beginSequence opened.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int tag = dec.beginSequence();
		email = dec.decodeOctetString();
		dec.endSequence(tag);
	}
	public void encode(AsnEncoder enc) throws AsnException {
		int tag = enc.beginSequence();
		enc.encodeOctetString(email);
		enc.endSequence(tag);
	}
	public void dump(PrintStream out) {
		this.dumpIndented(out, 0);
	}
	public void dumpIndented(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("email = ");
		// email must be set before dumping; the bytes go through ByteFormat rather than being
		// printed as text.
		out.print(ByteFormat.format(email));
		out.println();
		for(int i = 0; i < indent; ++i) out.print(' ');
		out.print('}');
	}
	/**
	 * Dumps into a byte buffer and converts the result with the platform default charset; close
	 * flushes the PrintStream before the buffer is read.
	 */
	public String toString() {
		ByteArrayOutputStream bout = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(bout);
		this.dump(out);
		out.close();
		return bout.toString();
	}
}

/*
 * Wraps a single ASN.1 INTEGER, uid, in a SEQUENCE, with matching encode and decode and a text
 * dump that toString captures.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public class UserIdInfo {
	public BigInteger uid;
	
	
	/**
	 * The tag returned by beginSequence is handed back to endSequence so the decoder closes the
	 * same SEQUENCE it opened.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int tag = dec.beginSequence();
		uid = dec.decodeInteger();
		dec.endSequence(tag);
	}
	public void encode(AsnEncoder enc) throws AsnException {
		int tag = enc.beginSequence();
		enc.encodeInteger(uid);
		enc.endSequence(tag);
	}
	public void dump(PrintStream out) {
		this.dumpIndented(out, 0);
	}
	/**
	 * uid.toString throws NullPointerException if uid was never set or decoded.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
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

/*
 * Wraps one BroadcastMessage in an ASN.1 SEQUENCE for encoding and decoding, and renders it as
 * indented text for debugging. toString sends that text into an in-memory buffer.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public class BroadcastInfo {
	/**
	 * The constructor creates this object so that decode can fill it in place through readFrom
	 * instead of replacing it.
	 */
	public BroadcastMessage broadcast;
	
	public BroadcastInfo() {
		broadcast = new BroadcastMessage();
	}
	
	public void decode(AsnDecoder dec) throws AsnException {
		int tag = dec.beginSequence();
		broadcast.readFrom(dec);
		dec.endSequence(tag);
	}
	public void encode(AsnEncoder enc) throws AsnException {
		int tag = enc.beginSequence();
		broadcast.writeTo(enc);
		enc.endSequence(tag);
	}
	public void dump(PrintStream out) {
		this.dumpIndented(out, 0);
	}
	/**
	 * The opening brace prints wherever the cursor already is, and the closing brace gets no
	 * newline, so a caller can embed this text after a "name = " label.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("broadcast = ");
		broadcast.dump(out, indent+2);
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

/*
 * Carries one octet string followed by five ASN.1 INTEGERs inside a SEQUENCE. decode and encode
 * visit the fields in one fixed order: guessingstrid, selfuid, finger, peeruid, ante, antetype.
 * Any reordering or insertion must be made in both methods together. dumpIndented writes one field
 * per line for debugging, and toString captures that output as a string.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class GuessingInfo {
	public byte[] guessingstrid;
	/**
	 * The BigInteger fields hold INTEGER values of any size, so no numeric range is enforced by
	 * this class.
	 */
	public BigInteger selfuid;
	public BigInteger finger;
	public BigInteger peeruid;
	public BigInteger ante;
	public BigInteger antetype;
	
	
	public void decode(AsnDecoder dec) throws AsnException {
		int tag = dec.beginSequence();
		guessingstrid = dec.decodeOctetString();
		selfuid = dec.decodeInteger();
		finger = dec.decodeInteger();
		peeruid = dec.decodeInteger();
		ante = dec.decodeInteger();
		antetype = dec.decodeInteger();
		dec.endSequence(tag);
	}
	public void encode(AsnEncoder enc) throws AsnException {
		int tag = enc.beginSequence();
		enc.encodeOctetString(guessingstrid);
		enc.encodeInteger(selfuid);
		enc.encodeInteger(finger);
		enc.encodeInteger(peeruid);
		enc.encodeInteger(ante);
		enc.encodeInteger(antetype);
		enc.endSequence(tag);
	}
	public void dump(PrintStream out) {
		this.dumpIndented(out, 0);
	}
	/**
	 * Each integer field is dereferenced with toString, so calling this before decode, or before
	 * all five integers are set, throws NullPointerException. For indent 0 the output starts with
	 * "{ -- SEQUENCE --", puts each field on its own line indented by two spaces with a trailing
	 * comma on all but the last, and ends with "}" at column 0.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("guessingstrid = ");
		out.print(ByteFormat.format(guessingstrid));
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("selfuid = ");
		out.print(selfuid.toString());
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("finger = ");
		out.print(finger.toString());
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("peeruid = ");
		out.print(peeruid.toString());
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("ante = ");
		out.print(ante.toString());
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("antetype = ");
		out.print(antetype.toString());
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

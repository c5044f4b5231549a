/*
 * Packs four octet strings into an ASN.1 SEQUENCE in a fixed order: phoneno, msgcode, newpwd and
 * checksum. decode and encode mirror each other field by field. dumpIndented prints every field,
 * including newpwd, as formatted bytes, and toString returns that dump.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class ResetPasswordInfo {
	public byte[] phoneno;
	public byte[] msgcode;
	public byte[] newpwd;
	/**
	 * checksum is only carried here; nothing in this class computes or checks it.
	 */
	public byte[] checksum;

	
	/**
	 * Fields are assigned as they are read. If the decoder throws partway, the earlier fields
	 * already hold new values while the later ones keep their old values.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int tag = dec.beginSequence();
		phoneno = dec.decodeOctetString();
		msgcode = dec.decodeOctetString();
		newpwd = dec.decodeOctetString();
		checksum = dec.decodeOctetString();
		dec.endSequence(tag);
	}
	public void encode(AsnEncoder enc) throws AsnException {
		int tag = enc.beginSequence();
		enc.encodeOctetString(phoneno);
		enc.encodeOctetString(msgcode);
		enc.encodeOctetString(newpwd);
		enc.encodeOctetString(checksum);
		enc.endSequence(tag);
	}
	public void dump(PrintStream out) {
		this.dumpIndented(out, 0);
	}
	public void dumpIndented(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("phoneno = ");
		out.print(ByteFormat.format(phoneno));
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("msgcode = ");
		out.print(ByteFormat.format(msgcode));
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("newpwd = ");
		out.print(ByteFormat.format(newpwd));
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("checksum = ");
		out.print(ByteFormat.format(checksum));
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

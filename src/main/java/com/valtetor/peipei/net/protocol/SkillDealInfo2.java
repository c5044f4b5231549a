/*
 * Carries two ASN.1 INTEGERs, selfuid then skilldealid, in a SEQUENCE. Both are decoded and
 * encoded in that same order, and toString uses an indented text dump.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public class SkillDealInfo2 {
	public BigInteger selfuid;
	public BigInteger skilldealid;

	
	public void decode(AsnDecoder dec) throws AsnException {
		int tag = dec.beginSequence();
		selfuid = dec.decodeInteger();
		skilldealid = dec.decodeInteger();
		dec.endSequence(tag);
	}
	/**
	 * The values go out in the order decode reads them back, so changing one method alone breaks
	 * round-tripping between the two.
	 */
	public void encode(AsnEncoder enc) throws AsnException {
		int tag = enc.beginSequence();
		enc.encodeInteger(selfuid);
		enc.encodeInteger(skilldealid);
		enc.endSequence(tag);
	}
	public void dump(PrintStream out) {
		this.dumpIndented(out, 0);
	}
	/**
	 * Calls toString on both fields, so a null field throws NullPointerException. With indent 0
	 * the output is four lines: the header, the two fields at two spaces, and the closing brace
	 * with no trailing newline.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("selfuid = ");
		out.print(selfuid.toString());
		out.println(',');
		for(int i = 0; i < indent+2; ++i) out.print(' ');
		out.print("skilldealid = ");
		out.print(skilldealid.toString());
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

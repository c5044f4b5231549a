/*
 * Stores a uid and a followUid and reads or writes them as one ASN.1 SEQUENCE of two integers in
 * that order. printIndented does the text rendering and print and toString reuse it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FollowUserRecord {
	public BigInteger uid;
	public BigInteger followUid;

	/**
	 * Values are taken by position, so the first integer always becomes uid and the second
	 * followUid.
	 */
	public void decode(AsnDecoder is) throws AsnException {
		int l = is.beginSequence();
		this.uid = is.decodeInteger();
		this.followUid = is.decodeInteger();
		is.isEnd(l);
	}

	public void encode(AsnEncoder os) throws AsnException {
		int l = os.beginSequence();
		os.encodeInteger(this.uid);
		os.encodeInteger(this.followUid);
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * Given uid 3 and followUid 9 at indent 0, this prints "{ -- SEQUENCE --", then "  uid = 3,",
	 * then "  followuid = 9", then "}" with no trailing newline.
	 */
	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("uid = ");
		ps.print(this.uid.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("followuid = ");
		ps.print(this.followUid.toString());
		ps.println();
		for (int i = 0; i < indent; i++) {
			ps.print(' ');
		}
		ps.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bs);
		this.print(ps);
		ps.close();
		return bs.toString();
	}
}

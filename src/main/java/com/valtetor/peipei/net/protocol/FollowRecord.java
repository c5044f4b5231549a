/*
 * Pairs a uid with a followId and codes them as a two-integer ASN.1 SEQUENCE, uid first both ways.
 * print and toString build an indented text form through printIndented.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FollowRecord {
	public BigInteger uid;
	public BigInteger followId;

	/**
	 * Reads uid then followId; encode writes the same order, and a change to one side breaks the
	 * round trip.
	 */
	public void decode(AsnDecoder is) throws AsnException {
		int l = is.beginSequence();
		this.uid = is.decodeInteger();
		this.followId = is.decodeInteger();
		is.isEnd(l);
	}

	public void encode(AsnEncoder os) throws AsnException {
		int l = os.beginSequence();
		os.encodeInteger(this.uid);
		os.encodeInteger(this.followId);
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * Both fields must be non-null, as each is printed through toString. For example, indent 2
	 * puts the field lines at four spaces and the closing brace at two.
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
		ps.print("followid = ");
		ps.print(this.followId.toString());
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

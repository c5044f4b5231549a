/*
 * Codes an actUid and a groupId as a two-integer ASN.1 SEQUENCE, actUid first on both the read and
 * write side. printIndented renders an indented text view, and print and toString reuse it with
 * indent 0.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GroupActRecord {
	public BigInteger actUid;
	public BigInteger groupId;

	/**
	 * The first integer read always goes into actUid and the second into groupId; encode mirrors
	 * this order.
	 */
	public void decode(AsnDecoder is) throws AsnException {
		int l = is.beginSequence();
		this.actUid = is.decodeInteger();
		this.groupId = is.decodeInteger();
		is.isEnd(l);
	}

	public void encode(AsnEncoder os) throws AsnException {
		int l = os.beginSequence();
		os.encodeInteger(this.actUid);
		os.encodeInteger(this.groupId);
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * Indent sets the brace column and fields sit two spaces further in; for example, indent 4
	 * gives field lines at six spaces and the closing brace at four.
	 */
	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("actuid = ");
		ps.print(this.actUid.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("groupid = ");
		ps.print(this.groupId.toString());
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

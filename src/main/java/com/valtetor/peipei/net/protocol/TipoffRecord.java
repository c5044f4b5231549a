/*
 * Codes a type and a tipoffId as two integers in one ASN.1 SEQUENCE, type first on both the read
 * and write side. print and toString render the pair as indented text through printIndented.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TipoffRecord {
	public BigInteger type;
	public BigInteger tipoffId;

	/**
	 * type is read before tipoffId, matching the order encode writes, so changing one method
	 * without the other corrupts the pair.
	 */
	public void decode(AsnDecoder is) throws AsnException {
		int l = is.beginSequence();
		this.type = is.decodeInteger();
		this.tipoffId = is.decodeInteger();
		is.isEnd(l);
	}

	public void encode(AsnEncoder os) throws AsnException {
		int l = os.beginSequence();
		os.encodeInteger(this.type);
		os.encodeInteger(this.tipoffId);
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * Given type 2 and tipoffId 40 at indent 0, the lines are "{ -- SEQUENCE --", "  type = 2,", "
	 * tipoffid = 40", then "}" with no trailing newline.
	 */
	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("type = ");
		ps.print(this.type.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("tipoffid = ");
		ps.print(this.tipoffId.toString());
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

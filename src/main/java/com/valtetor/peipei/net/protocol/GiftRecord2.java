/*
 * Holds a sender uid, a receiver uid, a gift id and a count as four big integers, coded as one
 * ASN.1 SEQUENCE in the order fromUid, toUid, giftId, giftNum. The text form from printIndented
 * lists the same four fields in the same order, and print and toString call into it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GiftRecord2 {
	public BigInteger fromUid;
	public BigInteger toUid;
	public BigInteger giftId;
	public BigInteger giftNum;

	/**
	 * Fields are filled strictly in sequence, so encode must emit them in this same order for a
	 * decode to read back what it wrote.
	 */
	public void decode(AsnDecoder is) throws AsnException {
		int l = is.beginSequence();
		fromUid = is.decodeInteger();
		toUid = is.decodeInteger();
		giftId = is.decodeInteger();
		giftNum = is.decodeInteger();
		is.isEnd(l);
	}

	public void encode(AsnEncoder os) throws AsnException {
		int l = os.beginSequence();
		os.encodeInteger(fromUid);
		os.encodeInteger(toUid);
		os.encodeInteger(giftId);
		os.encodeInteger(giftNum);
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * Every field line but the last ends with a comma; the giftnum line ends with a bare newline.
	 * All four fields must be set, as each is printed through toString.
	 */
	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("fromuid = ");
		ps.print(fromUid.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("touid = ");
		ps.print(toUid.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("giftid = ");
		ps.print(giftId.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("giftnum = ");
		ps.print(giftNum.toString());
		ps.println();
		for (int i = 0; i < indent; i++) {
			ps.print(' ');
		}
		ps.print('}');
	}

	@Override
	public String toString() {
		// The PrintStream is closed before reading the buffer so that all printed text has been
		// flushed into it.
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bs);
		this.print(ps);
		ps.close();
		return bs.toString();
	}
}

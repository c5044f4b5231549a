/*
 * Holds uid, goldcoin, silvercoin and act as four integers in one encoded sequence, read and
 * written in that fixed order. print and toString give an indented text view of the same four
 * values.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class CoinBalance{
	public BigInteger uid;
	public BigInteger goldcoin;
	public BigInteger silvercoin;
	public BigInteger act;

	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		// Each readInteger consumes the next element, so this order has to match write below,
		// element for element.
		uid = state.readInteger();
		goldcoin = state.readInteger();
		silvercoin = state.readInteger();
		act = state.readInteger();

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		state.writeInteger(uid);
		state.writeInteger(goldcoin);
		state.writeInteger(silvercoin);
		state.writeInteger(act);

		state.endSequence(start);
	}

	public void print( PrintStream o) {
		print(o, 0);
	}

	public void print( PrintStream o,  int indent) {
		int i;
		o.println("{ -- SEQUENCE --");

		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("uid = ");
		 o.print(uid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("goldcoin = ");
		 o.print(goldcoin.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("silvercoin = ");
		 o.print(silvercoin.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("act = ");
		 o.print(act.toString());
		o.println();
		for(i=0;i<indent;i++) o.print(' ');
		o.print('}');
	}

	// Override of java.lang.Object method(s)

	@Override
	public String toString() {
		// toString reuses print by writing into an in-memory buffer. Closing the PrintStream
		// flushes it before the bytes are turned into a String with the platform default charset.
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		PrintStream p = new PrintStream(s);
		print(p);
		p.close();
		return s.toString();
	}
}

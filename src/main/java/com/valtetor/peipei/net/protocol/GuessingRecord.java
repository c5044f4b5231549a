/*
 * Holds one record made of guessingstrid bytes followed by playuid, finger, peeruid, ante and
 * antetype, encoded as a single sequence. read and write share this order, and print lists the
 * fields in the same order. print formats the byte field with ByteFormat and the integers with
 * toString.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GuessingRecord{
	public byte[] guessingstrid;
	public BigInteger playuid;
	public BigInteger finger;
	public BigInteger peeruid;
	public BigInteger ante;
	public BigInteger antetype;

	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		// The octet string comes first here, ahead of all the integers, so the encoded sequence
		// begins with bytes rather than an integer.
		guessingstrid = state.readOctetString();
		playuid = state.readInteger();
		finger = state.readInteger();
		peeruid = state.readInteger();
		ante = state.readInteger();
		antetype = state.readInteger();

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		state.writeOctetString(guessingstrid);
		state.writeInteger(playuid);
		state.writeInteger(finger);
		state.writeInteger(peeruid);
		state.writeInteger(ante);
		state.writeInteger(antetype);

		state.endSequence(start);
	}

	public void print( PrintStream o) {
		print(o, 0);
	}

	public void print( PrintStream o,  int indent) {
		int i;
		o.println("{ -- SEQUENCE --");

		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("guessingstrid = ");
		 o.print(ByteFormat.format(guessingstrid));
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("playuid = ");
		 o.print(playuid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("finger = ");
		 o.print(finger.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("peeruid = ");
		 o.print(peeruid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("ante = ");
		 o.print(ante.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("antetype = ");
		 o.print(antetype.toString());
		// The last field ends with println and no comma. The closing brace is printed without a
		// newline, so a caller nesting this output can append its own separator.
		o.println();
		for(i=0;i<indent;i++) o.print(' ');
		o.print('}');
	}

	// Override of java.lang.Object method(s)

	@Override
	public String toString() {
		ByteArrayOutputStream s = new ByteArrayOutputStream();
		PrintStream p = new PrintStream(s);
		print(p);
		p.close();
		return s.toString();
	}
}

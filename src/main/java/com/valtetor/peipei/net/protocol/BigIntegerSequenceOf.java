/*
 * Holds a list of BigInteger values and moves it to and from a SEQUENCE OF INTEGER through
 * AsnDecoder and AsnEncoder. dump and toString render the same list as indented text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;
import java.util.Enumeration;
import java.util.Vector;

public class BigIntegerSequenceOf extends Vector {

	/**
	 * Appends to whatever the list already holds, because nothing clears it first. Each pass reads
	 * one INTEGER, and the loop stops when endSequence, given the value from beginSequenceOf,
	 * returns true. An empty sequence adds nothing.
	 */
	public void decode(AsnDecoder decoder) throws AsnException {
		int seqDecodeLen = decoder.beginSequenceOf();
		while (!decoder.endSequence(seqDecodeLen)) {
			BigInteger element = decoder.readInteger();
			addElement(element);
		}
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int seqEncodeLen = encoder.beginSequenceOf();

		// Each element is cast to BigInteger, so any other object put into this raw Vector throws
		// ClassCastException here and in dump.
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			BigInteger element = (BigInteger) e.nextElement();
			encoder.writeInteger(element);
		}

		encoder.endSequence(seqEncodeLen);
	}

	public void dump(PrintStream s) {
		dump(s, 0);
	}

	/**
	 * With elements 5 and 7 and indent 0, this prints the header line, then '  5,' and '  7' on
	 * their own lines, then '}' with no newline after it. An empty list prints only the header
	 * line and the brace.
	 */
	public void dump(PrintStream s, int indent) {
		s.println("{ -- SEQUENCE OF --");

		boolean comma = false;
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (comma) {
				s.println(',');
			}

			for (int i = 0; i < indent + 2; i++)
				s.print(' ');
			BigInteger element = (BigInteger) e.nextElement();
			s.print(element.toString());

			if (!e.hasMoreElements()) {
				s.println();
				comma = false;
			} else {
				comma = true;
			}
		}

		for (int i = 0; i < indent; i++)
			s.print(' ');
		s.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bos);
		this.dump(ps);
		ps.close();
		return bos.toString();
	}
}

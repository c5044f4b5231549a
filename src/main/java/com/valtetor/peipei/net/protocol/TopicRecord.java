/*
 * Holds three big-integer identifiers, uid, topicUid and topicId, and reads or writes them as one
 * ASN.1 SEQUENCE in that order. The text form comes from printIndented, which prints the same
 * fields in the same order; print and toString both start it at indent 0.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TopicRecord {
	public BigInteger uid;
	public BigInteger topicUid;
	public BigInteger topicId;

	/**
	 * Each decodeInteger fills the next field in turn, so the three values must arrive in the same
	 * order encode sends them.
	 */
	public void decode(AsnDecoder is) throws AsnException {
		int l = is.beginSequence();
		this.uid = is.decodeInteger();
		this.topicUid = is.decodeInteger();
		this.topicId = is.decodeInteger();
		is.isEnd(l);
	}

	public void encode(AsnEncoder os) throws AsnException {
		int l = os.beginSequence();
		os.encodeInteger(this.uid);
		os.encodeInteger(this.topicUid);
		os.encodeInteger(this.topicId);
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * The first two field lines end with a comma and the last with a bare newline; all three
	 * fields must be set, since each is printed through toString.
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
		ps.print("topicuid = ");
		ps.print(this.topicUid.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("topicid = ");
		ps.print(this.topicId.toString());
		ps.println();
		for (int i = 0; i < indent; i++) {
			ps.print(' ');
		}
		ps.print('}');
	}

	@Override
	public String toString() {
		// Closing the PrintStream flushes its text into the buffer, which is then read back as a
		// String in the platform default charset.
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bs);
		this.print(ps);
		ps.close();
		return bs.toString();
	}
}

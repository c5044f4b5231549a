/*
 * Wraps a body in a sequence headed by destination and source ids, a version, a sequence number
 * and an auth byte string. The header fields are encoded, decoded and printed here, and the body
 * is handed to EnvelopeBody last, still inside the same sequence.
 */
package com.valtetor.peipei.packet;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class Envelope {
	public BigInteger destId;
	public BigInteger srcId;
	public BigInteger version;
	public BigInteger sequence;
	public byte[] auth;
	public EnvelopeBody body;

	/**
	 * The body is allocated here so decode can fill it in place; decode never replaces the object.
	 */
	public Envelope() {
		body=new EnvelopeBody();
	}

	public void decode(com.asn.codec.AsnDecoder bd) throws com.asn.codec.AsnException {
		int implicitLength=bd.beginSequence();
		destId=bd.readInteger();
		srcId=bd.readInteger();
		version=bd.readInteger();
		sequence=bd.readInteger();
		auth=bd.readOctetString();
		// The body is read after auth and before end closes the sequence, matching the order
		// encode writes it.
		body.decode(bd);
		bd.end(implicitLength);
	}

	public void encode(com.asn.codec.AsnEncoder be) throws com.asn.codec.AsnException {
		int implicitLength=be.beginSequence();
		be.writeInteger(destId);
		be.writeInteger(srcId);
		be.writeInteger(version);
		be.writeInteger(sequence);
		be.writeOctetString(auth);
		body.encode(be);
		be.end(implicitLength);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE --");
		int i2;
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("destid = ");
		ps.print(destId.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("srcid = ");
		ps.print(srcId.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		// The labels ver and seq differ from the field names version and sequence.
		ps.print("ver = ");
		ps.print(version.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("seq = ");
		ps.print(sequence.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("auth = ");
		ps.print(ByteFormat.toDisplayString(auth));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("body = ");
		// The body's lines are indented two more spaces, and its closing brace is followed by the
		// newline below.
		body.printIndented(ps, indent+2);
		ps.println();
		for(i2=0;i2<indent;i2++) {
			ps.print(' ');
		}
		ps.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BroadcastTextRecord{
	public BigInteger uid;
	public BigIntegerSequenceOf touids;
	public byte[] broadcasttxt;
	public BigInteger broadcasttype;
	public BigInteger animationid;
	public byte[] revstr;

	/**
	 * touids must exist before read is called, because read decodes into this list instead of
	 * assigning a new one.
	 */
	public BroadcastTextRecord () {
		touids = new BigIntegerSequenceOf();
	}

	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		uid = state.readInteger();
		touids.decode(state);
		broadcasttxt = state.readOctetString();
		broadcasttype = state.readInteger();
		animationid = state.readInteger();
		// revstr is the last element, so endSequence runs right after it and closes the sequence
		// opened at the start.
		revstr = state.readOctetString();

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		state.writeInteger(uid);
		touids.encode(state);
		state.writeOctetString(broadcasttxt);
		state.writeInteger(broadcasttype);
		state.writeInteger(animationid);
		state.writeOctetString(revstr);

		state.endSequence(start);
	}

	public void print( PrintStream o) {
		print(o, 0);
	}

	/**
	 * Each BigInteger is printed with toString, so this throws NullPointerException if an integer
	 * field is still null, as on a freshly constructed object that was never read.
	 */
	public void print( PrintStream o,  int indent) {
		int i;
		o.println("{ -- SEQUENCE --");

		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("uid = ");
		 o.print(uid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("touids = ");
		 touids.dump(o,indent+2);
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("broadcasttxt = ");
		 o.print(ByteFormat.format(broadcasttxt));
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("broadcasttype = ");
		 o.print(broadcasttype.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("animationid = ");
		 o.print(animationid.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("revstr = ");
		 o.print(ByteFormat.format(revstr));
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

/*
 * Encodes a voice broadcast as uid, a list of target uids, broadcasttype, the voicedata bytes and
 * voicelen, in one sequence that read, write and print all traverse in that order. Only touids is
 * created by the constructor. The other fields are set by read, or by the caller before write or
 * print.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class VoiceBroadcast{
	public BigInteger uid;
	public BigIntegerSequenceOf touids;
	public BigInteger broadcasttype;
	public byte[] voicedata;
	public BigInteger voicelen;

	public VoiceBroadcast () {
		touids = new BigIntegerSequenceOf();
	}

	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		uid = state.readInteger();
		touids.decode(state);
		broadcasttype = state.readInteger();
		// voicedata is read as raw bytes, and voicelen follows as a separate integer that this
		// code never compares with the array's length.
		voicedata = state.readOctetString();
		voicelen = state.readInteger();

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		state.writeInteger(uid);
		touids.encode(state);
		state.writeInteger(broadcasttype);
		state.writeOctetString(voicedata);
		state.writeInteger(voicelen);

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
		o.print("touids = ");
		 // The nested list dumps itself at indent+2, and the comma that ends its line is added
		 // here afterwards.
		 touids.dump(o,indent+2);
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("broadcasttype = ");
		 o.print(broadcasttype.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("voicedata = ");
		 o.print(ByteFormat.format(voicedata));
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("voicelen = ");
		 o.print(voicelen.toString());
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

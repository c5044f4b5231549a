/*
 * Uses the broadcast data list layout with an octet string, broadcasttxt, placed between touids
 * and broadcasttype. read, write and print all follow the order uid, touids, broadcasttxt,
 * broadcasttype, datalist, and toString captures print's output. The constructor supplies the two
 * nested lists, while broadcasttxt stays null until read assigns it or a caller sets it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BroadcastTextDataList{
	public BigInteger uid;
	public BigIntegerSequenceOf touids;
	public byte[] broadcasttxt;
	public BigInteger broadcasttype;
	public TodoContentList datalist;

	public BroadcastTextDataList () {
		touids = new BigIntegerSequenceOf();
		datalist = new TodoContentList();
	}

	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		uid = state.readInteger();
		touids.decode(state);
		// The octet string comes back as a raw byte array, and the fields after it decode
		// correctly only if the sender wrote it in this same position.
		broadcasttxt = state.readOctetString();
		broadcasttype = state.readInteger();
		datalist.decode(state);

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		state.writeInteger(uid);
		touids.encode(state);
		state.writeOctetString(broadcasttxt);
		state.writeInteger(broadcasttype);
		datalist.encode(state);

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
		 touids.dump(o,indent+2);
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("broadcasttxt = ");
		 // The bytes are printed through ByteFormat because a Java array's own toString shows only
		 // its type and hash, not its contents.
		 o.print(ByteFormat.format(broadcasttxt));
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("broadcasttype = ");
		 o.print(broadcasttype.toString());
		 o.println(',');
		for(i=0;i<indent+2;i++) o.print(' ');
		o.print("datalist = ");
		 datalist.dump(o,indent+2);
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

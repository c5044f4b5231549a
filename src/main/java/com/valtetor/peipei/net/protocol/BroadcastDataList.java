package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BroadcastDataList{
	public BigInteger uid;
	public BigIntegerSequenceOf touids;
	public BigInteger broadcasttype;
	public TodoContentList datalist;

	/**
	 * Creating touids and datalist here lets read call decode on them directly; without this, read
	 * would hit a null reference.
	 */
	public BroadcastDataList () {
		touids = new BigIntegerSequenceOf();
		datalist = new TodoContentList();
	}

	public void read(com.asn.codec.AsnDecoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		uid = state.readInteger();
		touids.decode(state);
		broadcasttype = state.readInteger();
		datalist.decode(state);

		state.endSequence(start);
	}

	public void write(com.asn.codec.AsnEncoder state) throws com.asn.codec.AsnException {
		int start = state.beginSequence();

		state.writeInteger(uid);
		touids.encode(state);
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
		 // Passing indent+2 makes the nested list's contents sit one level deeper than this
		 // object's own fields.
		 touids.dump(o,indent+2);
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

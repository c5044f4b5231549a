/*
 * Holds a six-field record of integers, with byte strings in the third and sixth positions, and
 * converts it to and from an ASN codec as one SEQUENCE. print and toString render it as indented
 * text. decode and encode use the same field order, which is the wire layout. TipoffReasonList
 * decodes and prints these records as its elements.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Struct
 */
public class TipoffReason {

	/**
	 * IntType
	 */
	public BigInteger actUid;

	/**
	 * IntType
	 */
	public BigInteger reasonId;

	/**
	 * StringType
	 */
	public byte [] reasonOther;

	/**
	 * IntType
	 */
	public BigInteger createTime;

	/**
	 * IntType
	 */
	public BigInteger revInt;

	/**
	 * StringType
	 */
	public byte [] revStr;


	/**
	 * All fields start null; print needs every integer set, since it calls toString on each one.
	 */
	public TipoffReason () {
	}

	/**
	 * Reads the six fields in declaration order, with reasonOther and revStr read as byte strings
	 * between the integers.
	 */
	public void decode (com.asn.codec.AsnDecoder p_decoder)
	throws com.asn.codec.AsnException   {

		int s0 = p_decoder.beginSequence();

		actUid = p_decoder.decodeInteger();
		reasonId = p_decoder.decodeInteger();
		reasonOther = p_decoder.decodeBytes();
		createTime = p_decoder.decodeInteger();
		revInt = p_decoder.decodeInteger();
		revStr = p_decoder.decodeBytes();

		p_decoder.end(s0);


	}

	/**
	 * Mirrors decode's order exactly, so both methods must change together.
	 */
	public void encode (com.asn.codec.AsnEncoder p_encoder)
	throws com.asn.codec.AsnException {

		int s0 = p_encoder.beginSequence();

		p_encoder.encodeInteger(actUid);
		p_encoder.encodeInteger(reasonId);
		p_encoder.encodeBytes(reasonOther);
		p_encoder.encodeInteger(createTime);
		p_encoder.encodeInteger(revInt);
		p_encoder.encodeBytes(revStr);

		p_encoder.end(s0);

	}

	public void print (PrintStream p_print) {

		printIndented (p_print, 0);

	}

	/**
	 * Fields are indented by p_level + 2 spaces and the brace by p_level. The opening marker gets
	 * no indent because the caller places it, as TipoffReasonList does after its own indent.
	 */
	public void printIndented (PrintStream p_print, int p_level) {

		p_print.println ("{ -- SEQUENCE --");

		int i5;
		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("actuid = ");
		p_print.print (actUid.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("reasonid = ");
		p_print.print (reasonId.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("reasonother = ");
		p_print.print (com.asn.util.ByteFormat.format (reasonOther));
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("createtime = ");
		p_print.print (createTime.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revint = ");
		p_print.print (revInt.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr = ");
		p_print.print (com.asn.util.ByteFormat.format (revStr));
		p_print.println ();

		for (i5 = 0;i5 < p_level; i5++) p_print.print (' ');
		p_print.print ('}');

	}

	public String toString() {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bos);
		print (ps);
		ps.close();
		return bos.toString();

	}


}

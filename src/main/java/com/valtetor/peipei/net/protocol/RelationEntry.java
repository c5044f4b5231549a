/*
 * Holds one record of nineteen values (thirteen arbitrary-precision integers followed by six byte
 * strings) and moves it to and from an ASN codec as a single SEQUENCE. decode and encode walk the
 * fields in the same fixed order, which is the wire order. Because of that, the field list and
 * both methods must change together. print, printIndented and toString render the same fields as
 * indented text, and toString captures print's output in memory.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Struct
 */
public class RelationEntry {

	/**
	 * IntType
	 */
	public BigInteger topicUid;

	/**
	 * IntType
	 */
	public BigInteger topicId;

	/**
	 * IntType
	 */
	public BigInteger catchNum;

	/**
	 * IntType
	 */
	public BigInteger favNum;

	/**
	 * IntType
	 */
	public BigInteger commentNum;

	/**
	 * IntType
	 */
	public BigInteger replyNum;

	/**
	 * IntType
	 */
	public BigInteger appreciateNum;

	/**
	 * IntType
	 */
	public BigInteger topicStatusBit;

	/**
	 * IntType
	 */
	public BigInteger revInt0;

	/**
	 * IntType
	 */
	public BigInteger revInt1;

	/**
	 * IntType
	 */
	public BigInteger revInt2;

	/**
	 * IntType
	 */
	public BigInteger revInt3;

	/**
	 * IntType
	 */
	public BigInteger revInt4;

	/**
	 * StringType
	 */
	public byte [] revStr0;

	/**
	 * StringType
	 */
	public byte [] revStr1;

	/**
	 * StringType
	 */
	public byte [] revStr2;

	/**
	 * StringType
	 */
	public byte [] revStr3;

	/**
	 * StringType
	 */
	public byte [] revStr4;

	/**
	 * StringType
	 */
	public byte [] revStr5;


	/**
	 * Leaves every field null, so callers must run decode or assign all fields before printing.
	 * print calls toString on each integer field and would throw NullPointerException on a null
	 * one.
	 */
	public RelationEntry () {
	}

	/**
	 * Reads the fields in declaration order between beginSequence and end, overwriting any
	 * previous values. If any read throws AsnException, the fields read before it have already
	 * been replaced.
	 */
	public void decode (com.asn.codec.AsnDecoder p_decoder)
	throws com.asn.codec.AsnException   {

		// The token returned by beginSequence must be handed back to end so the decoder closes
		// this same sequence.
		int s0 = p_decoder.beginSequence();

		topicUid = p_decoder.decodeInteger();
		topicId = p_decoder.decodeInteger();
		catchNum = p_decoder.decodeInteger();
		favNum = p_decoder.decodeInteger();
		commentNum = p_decoder.decodeInteger();
		replyNum = p_decoder.decodeInteger();
		appreciateNum = p_decoder.decodeInteger();
		topicStatusBit = p_decoder.decodeInteger();
		revInt0 = p_decoder.decodeInteger();
		revInt1 = p_decoder.decodeInteger();
		revInt2 = p_decoder.decodeInteger();
		revInt3 = p_decoder.decodeInteger();
		revInt4 = p_decoder.decodeInteger();
		// The six byte-string fields follow all thirteen integers, and their position in this run
		// must match encode exactly.
		revStr0 = p_decoder.decodeBytes();
		revStr1 = p_decoder.decodeBytes();
		revStr2 = p_decoder.decodeBytes();
		revStr3 = p_decoder.decodeBytes();
		revStr4 = p_decoder.decodeBytes();
		revStr5 = p_decoder.decodeBytes();

		p_decoder.end(s0);


	}

	/**
	 * Writes the fields in exactly the order decode reads them; reordering either side would make
	 * a round trip assign values to the wrong fields.
	 */
	public void encode (com.asn.codec.AsnEncoder p_encoder)
	throws com.asn.codec.AsnException {

		int s0 = p_encoder.beginSequence();

		p_encoder.encodeInteger(topicUid);
		p_encoder.encodeInteger(topicId);
		p_encoder.encodeInteger(catchNum);
		p_encoder.encodeInteger(favNum);
		p_encoder.encodeInteger(commentNum);
		p_encoder.encodeInteger(replyNum);
		p_encoder.encodeInteger(appreciateNum);
		p_encoder.encodeInteger(topicStatusBit);
		p_encoder.encodeInteger(revInt0);
		p_encoder.encodeInteger(revInt1);
		p_encoder.encodeInteger(revInt2);
		p_encoder.encodeInteger(revInt3);
		p_encoder.encodeInteger(revInt4);
		p_encoder.encodeBytes(revStr0);
		p_encoder.encodeBytes(revStr1);
		p_encoder.encodeBytes(revStr2);
		p_encoder.encodeBytes(revStr3);
		p_encoder.encodeBytes(revStr4);
		p_encoder.encodeBytes(revStr5);

		p_encoder.end(s0);

	}

	public void print (PrintStream p_print) {

		printIndented (p_print, 0);

	}

	/**
	 * Writes the opening marker with no leading indent, because the caller has already placed the
	 * cursor, as a parent's printIndented does after a field label. Each field line is indented by
	 * p_level + 2 spaces and the closing brace by p_level. For p_level 0, fields start at column 2
	 * and the brace sits at column 0; nested at level 2, fields start at column 4.
	 */
	public void printIndented (PrintStream p_print, int p_level) {

		p_print.println ("{ -- SEQUENCE --");

		int i5;
		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("topicuid = ");
		p_print.print (topicUid.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("topicid = ");
		p_print.print (topicId.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("catchnum = ");
		p_print.print (catchNum.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("favnum = ");
		p_print.print (favNum.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("commentnum = ");
		p_print.print (commentNum.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("replynum = ");
		p_print.print (replyNum.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("appreciatenum = ");
		p_print.print (appreciateNum.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("topicstatusbit = ");
		p_print.print (topicStatusBit.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revint0 = ");
		p_print.print (revInt0.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revint1 = ");
		p_print.print (revInt1.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revint2 = ");
		p_print.print (revInt2.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revint3 = ");
		p_print.print (revInt3.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revint4 = ");
		p_print.print (revInt4.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr0 = ");
		// Byte strings are rendered through ByteFormat.format rather than printed as raw bytes.
		p_print.print (com.asn.util.ByteFormat.format (revStr0));
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr1 = ");
		p_print.print (com.asn.util.ByteFormat.format (revStr1));
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr2 = ");
		p_print.print (com.asn.util.ByteFormat.format (revStr2));
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr3 = ");
		p_print.print (com.asn.util.ByteFormat.format (revStr3));
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr4 = ");
		p_print.print (com.asn.util.ByteFormat.format (revStr4));
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr5 = ");
		p_print.print (com.asn.util.ByteFormat.format (revStr5));
		// The last field ends with a bare newline instead of a comma, and no newline follows the
		// closing brace, leaving any separator to the caller.
		p_print.println ();

		for (i5 = 0;i5 < p_level; i5++) p_print.print (' ');
		p_print.print ('}');

	}

	/**
	 * Sends print's output into an in-memory buffer. Closing the PrintStream flushes it before the
	 * bytes become a String in the platform default charset.
	 */
	public String toString() {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bos);
		print (ps);
		ps.close();
		return bos.toString();

	}


}

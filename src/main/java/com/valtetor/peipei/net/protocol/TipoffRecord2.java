/*
 * Holds one record made of an id, a nested list of TipoffReason entries, six named integers, five
 * numbered integers and four byte strings, and converts it to and from an ASN codec as a single
 * SEQUENCE. The reasons list is created in the constructor and decoded or encoded in place as the
 * second element. This puts its SEQUENCE OF inside this record's sequence. print and toString
 * render the fields as indented text, handing the list to its own printIndented. TipoffRecordList
 * builds and prints these records as its elements.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Struct
 */
public class TipoffRecord2 {

	/**
	 * IntType
	 */
	public BigInteger id;

	/**
	 * StructType
	 */
	public TipoffReasonList reasons;

	/**
	 * IntType
	 */
	public BigInteger tipoffUid;

	/**
	 * IntType
	 */
	public BigInteger tipoffTopicId;

	/**
	 * IntType
	 */
	public BigInteger tipoffCommentId;

	/**
	 * IntType
	 */
	public BigInteger tipoffReplyId;

	/**
	 * IntType
	 */
	public BigInteger tipoffNum;

	/**
	 * IntType
	 */
	public BigInteger tipoffSkillId;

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
	 * IntType
	 */
	public BigInteger revInt5;

	public byte [] revStr0;

	public byte [] revStr1;

	public byte [] revStr2;

	public byte [] revStr3;


	/**
	 * The list must exist before decode, which calls reasons.decode directly. Because that call
	 * appends, decoding twice into one instance accumulates the reasons from both reads.
	 */
	public TipoffRecord2 () {
		reasons = new TipoffReasonList();
	}

	/**
	 * Reads id, then the nested reasons sequence, then eleven integers and four byte strings, all
	 * inside one sequence whose token is passed back to end.
	 */
	public void decode (com.asn.codec.AsnDecoder p_decoder)
	throws com.asn.codec.AsnException   {

		int s0 = p_decoder.beginSequence();

		id = p_decoder.decodeInteger();
		// The nested list consumes its own SEQUENCE OF from the shared decoder before the
		// remaining integers are read.
		reasons.decode (p_decoder);
		tipoffUid = p_decoder.decodeInteger();
		tipoffTopicId = p_decoder.decodeInteger();
		tipoffCommentId = p_decoder.decodeInteger();
		tipoffReplyId = p_decoder.decodeInteger();
		tipoffNum = p_decoder.decodeInteger();
		tipoffSkillId = p_decoder.decodeInteger();
		revInt1 = p_decoder.decodeInteger();
		revInt2 = p_decoder.decodeInteger();
		revInt3 = p_decoder.decodeInteger();
		revInt4 = p_decoder.decodeInteger();
		revInt5 = p_decoder.decodeInteger();
		revStr0 = p_decoder.decodeBytes();
		revStr1 = p_decoder.decodeBytes();
		revStr2 = p_decoder.decodeBytes();
		revStr3 = p_decoder.decodeBytes();

		p_decoder.end(s0);


	}

	/**
	 * Writes the fields in decode's order, with the reasons list encoded as the second element;
	 * reordering either side breaks round trips.
	 */
	public void encode (com.asn.codec.AsnEncoder p_encoder)
	throws com.asn.codec.AsnException {

		int s0 = p_encoder.beginSequence();

		p_encoder.encodeInteger(id);
		reasons.encode (p_encoder);
		p_encoder.encodeInteger(tipoffUid);
		p_encoder.encodeInteger(tipoffTopicId);
		p_encoder.encodeInteger(tipoffCommentId);
		p_encoder.encodeInteger(tipoffReplyId);
		p_encoder.encodeInteger(tipoffNum);
		p_encoder.encodeInteger(tipoffSkillId);
		p_encoder.encodeInteger(revInt1);
		p_encoder.encodeInteger(revInt2);
		p_encoder.encodeInteger(revInt3);
		p_encoder.encodeInteger(revInt4);
		p_encoder.encodeInteger(revInt5);
		p_encoder.encodeBytes(revStr0);
		p_encoder.encodeBytes(revStr1);
		p_encoder.encodeBytes(revStr2);
		p_encoder.encodeBytes(revStr3);

		p_encoder.end(s0);

	}

	public void print (PrintStream p_print) {

		printIndented (p_print, 0);

	}

	/**
	 * Indents fields by p_level + 2 and the brace by p_level. The reasons list is printed at
	 * p_level + 2, so at top level its elements are indented 4 spaces and its brace 2, after which
	 * this method appends a comma.
	 */
	public void printIndented (PrintStream p_print, int p_level) {

		p_print.println ("{ -- SEQUENCE --");

		int i5;
		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("id = ");
		p_print.print (id.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("reasons = ");
		reasons.printIndented (p_print, p_level + 2);
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("tipoffuid = ");
		p_print.print (tipoffUid.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("tipofftopicid = ");
		p_print.print (tipoffTopicId.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("tipoffcommentid = ");
		p_print.print (tipoffCommentId.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("tipoffreplyid = ");
		p_print.print (tipoffReplyId.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("tipoffnum = ");
		p_print.print (tipoffNum.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("tipoffskillid = ");
		p_print.print (tipoffSkillId.toString());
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
		p_print.print ("revint5 = ");
		p_print.print (revInt5.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr0 = ");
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
		// The final field ends without a comma, and the closing brace gets no trailing newline.
		p_print.println ();

		for (i5 = 0;i5 < p_level; i5++) p_print.print (' ');
		p_print.print ('}');

	}

	/**
	 * Flushes print's output through close before converting the buffer with the platform default
	 * charset.
	 */
	public String toString() {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bos);
		print (ps);
		ps.close();
		return bos.toString();

	}


}

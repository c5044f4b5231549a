/*
 * Holds a record made of a creation time and a type, three nested records, seven integers and
 * seven byte strings. It is read from an ASN decoder as one SEQUENCE and rendered as indented
 * text. The constructor allocates the three nested objects so decode can fill them in place, each
 * through its own read method, between this record's own integers. print and toString produce the
 * same layout through printIndented, which hands nested parts a deeper indent level.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Struct
 */
public class ReportDetail {

	/**
	 * IntType
	 */
	public BigInteger createTime;

	/**
	 * IntType
	 */
	public BigInteger type;

	/**
	 * StructType
	 */
	public FollowerItem topicInfo;

	/**
	 * StructType
	 */
	public CommentInfo commentInfo;

	/**
	 * StructType
	 */
	public UserInfo actUserInfo;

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
	 * IntType
	 */
	public BigInteger revInt5;

	/**
	 * IntType
	 */
	public BigInteger revInt6;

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
	 * StringType
	 */
	public byte [] revStr6;


	/**
	 * The nested records are created here rather than in decode because decode calls methods on
	 * them directly, and a null one would throw NullPointerException.
	 */
	public ReportDetail () {
		topicInfo = new FollowerItem();
		commentInfo = new CommentInfo();
		actUserInfo = new UserInfo();
	}

	/**
	 * Reads the two leading integers, then the three nested records in order, then seven integers
	 * and seven byte strings. The nested calls consume their own sequences from the same decoder,
	 * so their position here fixes the wire layout.
	 */
	public void decode (com.asn.codec.AsnDecoder p_decoder)
	throws com.asn.codec.AsnException   {

		int s0 = p_decoder.beginSequence();

		createTime = p_decoder.decodeInteger();
		type = p_decoder.decodeInteger();
		topicInfo.decode (p_decoder);
		// Each nested type is read through its own method as named: decode for the first and
		// third, readFrom for this one.
		commentInfo.readFrom (p_decoder);
		actUserInfo.decode (p_decoder);
		revInt0 = p_decoder.decodeInteger();
		revInt1 = p_decoder.decodeInteger();
		revInt2 = p_decoder.decodeInteger();
		revInt3 = p_decoder.decodeInteger();
		revInt4 = p_decoder.decodeInteger();
		revInt5 = p_decoder.decodeInteger();
		revInt6 = p_decoder.decodeInteger();
		revStr0 = p_decoder.decodeBytes();
		revStr1 = p_decoder.decodeBytes();
		revStr2 = p_decoder.decodeBytes();
		revStr3 = p_decoder.decodeBytes();
		revStr4 = p_decoder.decodeBytes();
		revStr5 = p_decoder.decodeBytes();
		revStr6 = p_decoder.decodeBytes();

		p_decoder.end(s0);


	}

	public void print (PrintStream p_print) {

		printIndented (p_print, 0);

	}

	/**
	 * Uses the same indentation scheme as the other records: fields at p_level + 2 spaces, closing
	 * brace at p_level. Nested records receive p_level + 2, so at top level a nested record's
	 * opening marker follows its label on the same line. Its fields then sit at column 4 and its
	 * brace at column 2, followed by this method's comma.
	 */
	public void printIndented (PrintStream p_print, int p_level) {

		p_print.println ("{ -- SEQUENCE --");

		int i5;
		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("createtime = ");
		p_print.print (createTime.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("type = ");
		p_print.print (type.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("topicinfo = ");
		topicInfo.printIndented (p_print, p_level + 2);
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("commentinfo = ");
		commentInfo.printIndented (p_print, p_level + 2);
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("actuserinfo = ");
		// The user record prints through dump, which receives the same deeper level as the other
		// nested records.
		actUserInfo.dump (p_print, p_level + 2);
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
		p_print.print ("revint5 = ");
		p_print.print (revInt5.toString());
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revint6 = ");
		p_print.print (revInt6.toString());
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
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr4 = ");
		p_print.print (com.asn.util.ByteFormat.format (revStr4));
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr5 = ");
		p_print.print (com.asn.util.ByteFormat.format (revStr5));
		p_print.println (',');

		for (i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
		p_print.print ("revstr6 = ");
		p_print.print (com.asn.util.ByteFormat.format (revStr6));
		// The final field gets no comma, and no newline follows the closing brace.
		p_print.println ();

		for (i5 = 0;i5 < p_level; i5++) p_print.print (' ');
		p_print.print ('}');

	}

	/**
	 * Captures print's output in memory; close flushes the stream before the buffer is converted
	 * with the platform default charset.
	 */
	public String toString() {

		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bos);
		print (ps);
		ps.close();
		return bos.toString();

	}


}

/*
 * Stores TipoffReason records in a Vector and converts them to and from an ASN SEQUENCE OF.
 * Decoding reads elements until the decoder reports the end, and encoding writes them in Vector
 * order. printIndented renders the elements as a comma-separated indented block, and toString
 * captures that text in memory.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Type TipoffReasonList
 */
public class TipoffReasonList extends Vector {


	public TipoffReasonList() {

	}
	
	/**
	 * Appends to the existing contents without clearing them, so decoding into a non-empty list
	 * keeps the earlier elements. The loop test end(s0) decides when no elements remain.
	 */
	public void decode (com.asn.codec.AsnDecoder p_decoder)
	throws com.asn.codec.AsnException {

		int s0 = p_decoder.beginSequenceOf();

		while (!p_decoder.end(s0)) {

			TipoffReason element = new TipoffReason();
			element.decode (p_decoder);
			addElement(element);

		}
	}

	public void encode (com.asn.codec.AsnEncoder p_encoder)
	throws com.asn.codec.AsnException {

		int s0 = p_encoder.beginSequenceOf();

		for (Enumeration __enum=elements();__enum.hasMoreElements();) {
			((TipoffReason)__enum.nextElement()).encode(p_encoder);
		}

		p_encoder.end(s0);
	}

	public void print (PrintStream p_print) {

		printIndented (p_print, 0);

	}

	/**
	 * For three elements, a comma and newline come before the second and third, and a newline
	 * follows the last. An empty list prints the header line directly followed by the indented
	 * brace.
	 */
	public void printIndented (PrintStream p_print, int p_level) {

		p_print.println ("{ -- SEQUENCE OF --");
		boolean first5 = true;

		Enumeration e5;
		for (e5 = elements(); e5.hasMoreElements();) {

			if (!first5) p_print.println(',');
			first5 = false;

			for (int i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
			((TipoffReason)e5.nextElement()).printIndented (p_print, p_level + 2);
			if (!e5.hasMoreElements()) p_print.println ();
		}

		for (int i5 = 0;i5 < p_level; i5++) p_print.print (' ');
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

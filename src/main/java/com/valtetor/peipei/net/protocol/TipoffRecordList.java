/*
 * Stores TipoffRecord2 records in a Vector and converts them to and from an ASN SEQUENCE OF, with
 * each element carrying its own nested reasons list. Decoding appends elements until the decoder's
 * end check succeeds, and encoding walks them in Vector order. printIndented joins their indented
 * renderings with commas.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Type TipoffRecordList
 */
public class TipoffRecordList extends Vector {


	public TipoffRecordList() {

	}
	
	/**
	 * Existing elements are kept, so a reused list must be cleared before decoding if it should
	 * hold only the new ones.
	 */
	public void decode (com.asn.codec.AsnDecoder p_decoder)
	throws com.asn.codec.AsnException {

		int s0 = p_decoder.beginSequenceOf();

		while (!p_decoder.end(s0)) {

			TipoffRecord2 element = new TipoffRecord2();
			element.decode (p_decoder);
			addElement(element);

		}
	}

	public void encode (com.asn.codec.AsnEncoder p_encoder)
	throws com.asn.codec.AsnException {

		int s0 = p_encoder.beginSequenceOf();

		for (Enumeration __enum=elements();__enum.hasMoreElements();) {
			((TipoffRecord2)__enum.nextElement()).encode(p_encoder);
		}

		p_encoder.end(s0);
	}

	public void print (PrintStream p_print) {

		printIndented (p_print, 0);

	}

	/**
	 * Each element except the first is preceded by a comma and newline, and the last is followed
	 * by a newline. With two elements the output is header, element, comma, element, newline, then
	 * the brace indented by p_level spaces.
	 */
	public void printIndented (PrintStream p_print, int p_level) {

		p_print.println ("{ -- SEQUENCE OF --");
		boolean first5 = true;

		Enumeration e5;
		for (e5 = elements(); e5.hasMoreElements();) {

			if (!first5) p_print.println(',');
			first5 = false;

			for (int i5 = 0; i5 < p_level + 2; i5++) p_print.print (' ');
			((TipoffRecord2)e5.nextElement()).printIndented (p_print, p_level + 2);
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

/*
 * Reads and writes an ASN.1 SEQUENCE OF FingerGuessing records through the com.asn codec, keeps
 * them in this Vector in wire order, and renders them as indented text. decode appends to whatever
 * the list already holds, so a reused list must be cleared first. toString goes through print and
 * then printIndented.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Holds FingerGuessing entries only; any other element makes encode and printIndented throw
 * ClassCastException.
 */
public class ItemList2 extends Vector {
	public void decode(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
		// The loop runs until the decoder reports that the bound vlen is reached, so an empty
		// sequence adds nothing.
		int vlen = is.beginSequenceOf();
		while (!is.atEnd(vlen)) {
			FingerGuessing r = new FingerGuessing();
			r.decode(is);
			addElement(r);
		}
	}
	
	public void encode(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
		Enumeration list = elements();
		int vlen = os.beginSequenceOf();
		while (list.hasMoreElements()) {
			FingerGuessing r = (FingerGuessing)list.nextElement();
			r.encode(os);
		}
		os.endSequence(vlen);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	public void printIndented(PrintStream ps, int ind) {
		boolean is_first = true;
		ps.println("{ -- SEQUENCE OF --");
		Enumeration list = elements();
		while (list.hasMoreElements()) {
			// The separator comes before every item except the first, and the last item gets a
			// bare newline. For example, two items at ind 0 print "{ -- SEQUENCE OF --", then "
			// a,", then "  b", then "}".
			if (!is_first) ps.println(',');
			for (int i=0; i<ind+2; i++) ps.print(' ');
			((FingerGuessing) list.nextElement()).printIndented(ps, ind+2);
			if (!list.hasMoreElements()) ps.println();
			is_first = false;
		}
		for (int i=0; i<ind; i++) ps.print(' ');
		ps.print('}');
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
	
}

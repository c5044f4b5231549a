/*
 * Works like the other list wrappers, but over SkillDealInfo elements, which it drives through
 * their readFrom, writeTo and dump methods. decode appends to the existing contents. encode and
 * printIndented cast each element, so anything else stored in the Vector throws
 * ClassCastException.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class RecordList2 extends Vector {
	public void decode(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
		int vlen = is.beginSequenceOf();
		while (!is.atEnd(vlen)) {
			SkillDealInfo r = new SkillDealInfo();
			r.readFrom(is);
			addElement(r);
		}
	}
	
	public void encode(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
		Enumeration list = elements();
		int vlen = os.beginSequenceOf();
		while (list.hasMoreElements()) {
			SkillDealInfo r = (SkillDealInfo)list.nextElement();
			r.writeTo(os);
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
			if (!is_first) ps.println(',');
			for (int i=0; i<ind+2; i++) ps.print(' ');
			((SkillDealInfo) list.nextElement()).dump(ps, ind+2);
			if (!list.hasMoreElements()) ps.println();
			is_first = false;
		}
		for (int i=0; i<ind; i++) ps.print(' ');
		// The closing brace has no newline, so an enclosing printer can follow it with a comma or
		// a line break.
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

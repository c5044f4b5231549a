/*
 * Holds a list of AlbumInfo entries as a Vector and converts it to and from an ASN.1 SEQUENCE OF
 * using the AsnDecoder and AsnEncoder codec. decode appends entries to whatever the Vector already
 * holds, encode writes them in index order, and toString goes through print to printIndented for a
 * nested text dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class AlbumItem extends Vector {
	public void decode(AsnDecoder is) throws AsnException {
		int l = is.beginSequenceOf();
		// Reads AlbumInfo entries until the decoder reports the end of the sequence opened above;
		// an empty sequence adds nothing.
		while (!is.isEnd(l)) {
			AlbumInfo info = new AlbumInfo();
			info.decode(is);
			addElement(info);
		}
	}

	public void encode(AsnEncoder os) throws AsnException {
		int l = os.beginSequenceOf();
		AlbumInfo info;
		// The update clause encodes each entry only after the body has cast it, so every element
		// is written once, in index order.
		for (Enumeration e = elements(); e.hasMoreElements(); info.encode(os)) {
			info = (AlbumInfo) e.nextElement();
		}
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE OF --");
		boolean first = true;
		for (Enumeration e = elements(); e.hasMoreElements();) {
			// A comma line goes before every entry except the first, so with two entries the text
			// has exactly one separating comma.
			if (!first)
				ps.println(',');
			for (int i = 0; i < indent + 2; i++) {
				ps.print(' ');
			}
			((AlbumInfo) (AlbumInfo) e.nextElement()).printIndented(ps, indent + 2);
			if (!e.hasMoreElements()) {
				ps.println();
				first = false;
			} else {
				first = false;
			}
		}
		for (int i = 0; i < indent; i++) {
			ps.print(' ');
		}
		ps.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bs);
		this.print(ps);
		ps.close();
		return bs.toString();
	}
}

/*
 * Holds GiftRecord objects and moves them to and from a SEQUENCE OF. Each element decodes into a
 * fresh GiftRecord and each encodes in list order. dump nests every record's own dump two spaces
 * deeper.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class GiftRecordSequenceOf extends Vector {

	public void decode(AsnDecoder decoder) throws AsnException {
		int seqDecodeLen = decoder.beginSequenceOf();
		while (!decoder.endSequence(seqDecodeLen)) {
			// A new record per element keeps entries apart; reusing one object would leave every
			// entry holding the last decoded values.
			GiftRecord element = new GiftRecord();
			element.decode(decoder);
			addElement(element);
		}
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int seqEncodeLen = encoder.beginSequenceOf();

		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			GiftRecord element = (GiftRecord) e.nextElement();
			element.encode(encoder);
		}

		encoder.endSequence(seqEncodeLen);
	}

	public void dump(PrintStream s) {
		dump(s, 0);
	}

	public void dump(PrintStream s, int indent) {
		s.println("{ -- SEQUENCE OF --");

		boolean comma = false;
		for (Enumeration e = this.elements(); e.hasMoreElements();) {
			if (comma) {
				s.println(',');
			}

			for (int i = 0; i < indent + 2; i++)
				s.print(' ');
			GiftRecord element = (GiftRecord) e.nextElement();
			// The record's dump stops at its closing brace without a newline. The comma printed on
			// the next pass, or the final newline, finishes that line.
			element.dump(s, indent + 2);

			if (!e.hasMoreElements()) {
				s.println();
				comma = false;
			} else {
				comma = true;
			}
		}

		for (int i = 0; i < indent; i++)
			s.print(' ');
		s.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bos);
		this.dump(ps);
		ps.close();
		return bos.toString();
	}
}

/*
 * Decodes and encodes a SEQUENCE OF FingerGuessing records held directly as this Vector's
 * elements, and prints them as an indented list. decode reads records until the decoder's endOf
 * reports the end of the sequence, and encode writes them in Vector order between beginSequenceOf
 * and end.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A SEQUENCE OF FingerGuessing that is stored in the Vector itself. Elements must be FingerGuessing, or encode and
 * print throw ClassCastException.
 */
public class ItemList extends Vector {

	public void decode(AsnDecoder decoder) throws AsnException {
		int len = decoder.beginSequenceOf();
		// Elements are appended, not replaced, so decoding into a non-empty list keeps the old
		// entries in front of the new ones.
		while (!decoder.endOf(len)) {
			FingerGuessing item = new FingerGuessing();
			item.decode(decoder);
			this.addElement(item);
		}

	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int len = encoder.beginSequenceOf();
		Enumeration enu = this.elements();

		while (enu.hasMoreElements()) {
			FingerGuessing item = (FingerGuessing) enu.nextElement();
			item.encode(encoder);
		}
		encoder.end(len);
	}

	public void print(PrintStream printStream) {
		this.print(printStream, 0);
	}

	public void print(PrintStream printStream, int indent) {
		int first = 1;
		printStream.println("{ -- SEQUENCE OF --");
		Enumeration enu = this.elements();

		while (enu.hasMoreElements()) {
			// Commas separate elements and only the last gets a newline, so an empty list prints
			// the header line followed directly by the indent and the closing brace.
			if (first == 0) {
				printStream.println(',');
			}

			for (int i = 0; i < indent + 2; printStream.print(' ')) {
				++i;
			}

			FingerGuessing item = (FingerGuessing) enu.nextElement();
			item.printIndented(printStream, indent + 2);
			if (!enu.hasMoreElements()) {
				printStream.println();
			}
			first = 0;
		}

		for (int i = 0; i < indent; printStream.print(' ')) {
			++i;
		}

		printStream.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bostream = new ByteArrayOutputStream();
		PrintStream stream = new PrintStream(bostream);
		this.print(stream);
		stream.close();
		return bostream.toString();
	}
}

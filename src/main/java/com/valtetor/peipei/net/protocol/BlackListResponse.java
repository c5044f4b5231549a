/*
 * A raw Vector of BlackListEntry items mapped to an ASN.1 SEQUENCE OF. decode appends entries
 * until the decoder reports the end of the sequence. encode writes every element in Vector order.
 * printIndented lists the elements comma-separated and hands each one to the entry's own printer
 * at indent i+2.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class BlackListResponse extends Vector {

	public BlackListResponse() {
	}

	public void decode(AsnDecoder der) throws AsnException {
		// New entries are appended after any that are already present, so decoding into a
		// non-empty instance keeps the old elements.
		int i = der.beginSequenceOf();
		// read entries until the end of the SEQUENCE OF is reached
		while (!der.endSequence(i)) {
			BlackListEntry entry = new BlackListEntry();
			entry.decode(der);
			addElement(entry);
		}
	}

	public void encode(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequenceOf();
		Enumeration enumeration = elements();
		do {
			if (!enumeration.hasMoreElements())
				break;
			// Each element is cast to BlackListEntry, so an element of another type added to the
			// Vector throws ClassCastException here.
			BlackListEntry entry = (BlackListEntry) enumeration
					.nextElement();
			entry.encode(encoder);
		} while (true);
		encoder.endSequence(i);
	}

	public void print(PrintStream printStream) {
		printIndented(printStream, 0);
	}

	public void printIndented(PrintStream printStream, int i) {
		printStream.println("{ -- SEQUENCE OF --");
		boolean flag = true;
		Enumeration enumeration = elements();
		do {
			if (!enumeration.hasMoreElements())
				break;
			// A comma goes before every entry except the first, and a newline goes after the last.
			// Three entries print a comma-newline twice and then one newline. An empty list prints
			// only the header line and the closing brace.
			if (!flag)
				printStream.println(',');
			flag = false;
			for (int j = 0; j < i + 2; j++)
				printStream.print(' ');

			BlackListEntry entry = (BlackListEntry) enumeration
					.nextElement();
			entry.printIndented(printStream, i + 2);
			if (!enumeration.hasMoreElements())
				printStream.println();
		} while (true);
		for (int k = 0; k < i; k++)
			printStream.print(' ');

		printStream.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream out = new PrintStream(buffer);
		print(out);
		out.close();
		return buffer.toString();
	}
}

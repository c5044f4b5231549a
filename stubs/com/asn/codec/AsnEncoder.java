/*
 * Replacement for the outside ASN.1 BER runtime that the wire classes are written against (the
 * library itself can't be had): a definite-length BER encoder.
 *
 * Each begin call opens a constructed element and returns a marker for the matching end call,
 * which writes the element's header with the length of what was written inside it. Tags are in
 * makeTag form: class << 30 | number.
 */
package com.asn.codec;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

public class AsnEncoder {
	private static final int SEQUENCE = 16, INTEGER = 2, OCTET_STRING = 4;

	private final List<ByteArrayOutputStream> open = new ArrayList<ByteArrayOutputStream>();
	private final List<Integer> tags = new ArrayList<Integer>();

	public AsnEncoder() {
		open.add(new ByteArrayOutputStream());
	}

	public static int makeTag(int tagClass, int number) {
		return AsnDecoder.makeTag(tagClass, number);
	}

	private ByteArrayOutputStream out() {
		return open.get(open.size() - 1);
	}

	private static void writeHeader(ByteArrayOutputStream out, int tag, boolean constructed, int length) {
		int number = tag & 0x3fffffff;
		int first = (tag >>> 30) << 6 | (constructed ? 0x20 : 0);
		if (number < 0x1f) {
			out.write(first | number);
		} else {
			out.write(first | 0x1f);
			for (int shift = 28; shift > 0; shift -= 7) {
				if (number >>> shift != 0) {
					out.write(0x80 | (number >>> shift) & 0x7f);
				}
			}
			out.write(number & 0x7f);
		}
		if (length < 0x80) {
			out.write(length);
		} else {
			int count = (32 - Integer.numberOfLeadingZeros(length) + 7) / 8;
			out.write(0x80 | count);
			for (int i = count - 1; i >= 0; i--) {
				out.write(length >>> (8 * i));
			}
		}
	}

	private void primitive(int tag, byte[] value) {
		writeHeader(out(), tag, false, value.length);
		out().write(value, 0, value.length);
	}

	private int begin(int tag) {
		open.add(new ByteArrayOutputStream());
		tags.add(tag);
		return open.size() - 1;
	}

	public int beginSequence() {
		return begin(SEQUENCE);
	}

	public int beginSequenceOf() {
		return begin(SEQUENCE);
	}

	/** Opens an explicitly tagged element; tag is in makeTag form. */
	public int beginExplicitTag(int tag) {
		return begin(tag);
	}

	/** Checks that tag is one of the CHOICE's alternatives; the alternative's own tag is written by beginExplicitTag. */
	public void writeChoiceTag(int tag, int[] choices) {
		for (int choice : choices) {
			if (choice == tag) {
				return;
			}
		}
		throw new AsnException("tag 0x" + Integer.toHexString(tag) + " is no alternative of this CHOICE");
	}

	public void end(int marker) {
		if (marker != open.size() - 1 || marker == 0) {
			throw new AsnException("end of element " + marker + " while " + (open.size() - 1) + " are open");
		}
		byte[] contents = open.remove(marker).toByteArray();
		writeHeader(out(), tags.remove(marker - 1), true, contents.length);
		out().write(contents, 0, contents.length);
	}

	public void writeInteger(BigInteger value) {
		primitive(INTEGER, value.toByteArray());
	}

	public void writeOctetString(byte[] value) {
		primitive(OCTET_STRING, value);
	}

	public byte[] toByteArray() {
		if (open.size() != 1) {
			throw new AsnException((open.size() - 1) + " elements are still open");
		}
		return out().toByteArray();
	}

	public int encodeSequence() { return beginSequence(); }

	public int writeSequenceStart() { return beginSequence(); }

	public int writeSequenceBegin() { return beginSequence(); }

	public int encodeSequenceOf() { return beginSequenceOf(); }

	public void endSequence(int marker) { end(marker); }

	public void endOf(int marker) { end(marker); }

	public void encodeEnd(int marker) { end(marker); }

	public void writeSequenceEnd(int marker) { end(marker); }

	public void encodeInteger(BigInteger value) { writeInteger(value); }

	public void writeBigInteger(BigInteger value) { writeInteger(value); }

	public void writeOctets(byte[] value) { writeOctetString(value); }

	public void writeBytes(byte[] value) { writeOctetString(value); }

	public void encodeOctetString(byte[] value) { writeOctetString(value); }

	public void encodeBytes(byte[] value) { writeOctetString(value); }
}

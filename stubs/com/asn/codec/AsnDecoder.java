/*
 * Replacement for the outside ASN.1 BER runtime that the wire classes are written against (the
 * library itself can't be had): a definite-length BER decoder over a byte array.
 *
 * Each begin call reads a constructed header and returns a marker for the matching end call.
 * Ending a SEQUENCE skips what was not read of it and returns true. Ending a SEQUENCE OF is also
 * the loop test after it: it returns false while elements remain, and true (closing it) once its
 * contents are used up. Tags are in makeTag form: class << 30 | number.
 */
package com.asn.codec;

import java.math.BigInteger;

public class AsnDecoder {
	// universal tags in makeTag form; CONSTRUCTED marks a constructed encoding
	private static final int CONSTRUCTED = 0x20000000;
	private static final int SEQUENCE = CONSTRUCTED | 16, INTEGER = 2, OCTET_STRING = 4;

	private final byte[] buf;
	private int pos;
	// end offset of each open element, and whether it is a SEQUENCE OF
	private int[] ends = new int[16];
	private boolean[] lists = new boolean[16];
	private int depth;

	public AsnDecoder(byte[] bytes) {
		buf = bytes;
	}

	public static int makeTag(int tagClass, int number) {
		return tagClass << 30 | number;
	}

	private int limit() {
		return depth == 0 ? buf.length : ends[depth - 1];
	}

	private int readByte() {
		if (pos >= limit()) {
			throw new AsnException("truncated input at offset " + pos);
		}
		return buf[pos++] & 0xff;
	}

	/** Reads an identifier and returns it in makeTag form, with the constructed bit as CONSTRUCTED. */
	private int readTag() {
		int first = readByte();
		int number = first & 0x1f;
		if (number == 0x1f) {
			number = 0;
			int b;
			do {
				if (number > 0x3fffff) {
					throw new AsnException("tag number too large");
				}
				b = readByte();
				number = number << 7 | (b & 0x7f);
			} while ((b & 0x80) != 0);
		}
		return makeTag(first >> 6, number) | ((first & 0x20) != 0 ? CONSTRUCTED : 0);
	}

	/** Reads a definite length and checks that the contents lie inside the enclosing element. */
	private int readLength() {
		int first = readByte();
		int length = first;
		if (first == 0x80) {
			throw new AsnException("indefinite length is not supported");
		}
		if (first > 0x80) {
			int count = first & 0x7f;
			if (count > 4) {
				throw new AsnException("length of " + count + " octets");
			}
			length = 0;
			for (int i = 0; i < count; i++) {
				length = length << 8 | readByte();
			}
		}
		if (length < 0 || length > limit() - pos) {
			throw new AsnException("truncated input: length " + length + " at offset " + pos);
		}
		return length;
	}

	private int expect(int tag) {
		int start = pos;
		int read = readTag();
		if (read != tag) {
			throw new AsnException("unexpected tag 0x" + Integer.toHexString(read) + " at offset " + start);
		}
		return readLength();
	}

	private int open(int tag, boolean list) {
		int length = expect(tag);
		if (depth == ends.length) {
			ends = java.util.Arrays.copyOf(ends, depth * 2);
			lists = java.util.Arrays.copyOf(lists, depth * 2);
		}
		ends[depth] = pos + length;
		lists[depth] = list;
		return ++depth;
	}

	private byte[] contents(int tag) {
		int length = expect(tag);
		byte[] value = java.util.Arrays.copyOfRange(buf, pos, pos + length);
		pos += length;
		return value;
	}

	public int beginSequence() {
		return open(SEQUENCE, false);
	}

	public int beginSequenceOf() {
		return open(SEQUENCE, true);
	}

	/** Opens an explicitly tagged element; tag is in makeTag form. */
	public int beginExplicitTag(int tag) {
		return open(tag | CONSTRUCTED, false);
	}

	/** Returns the tag of the next element in makeTag form without reading it. */
	public int readChoiceTag(int[] tags) {
		int start = pos;
		int tag = readTag() & ~CONSTRUCTED;
		pos = start;
		return tag;
	}

	public boolean end(int marker) {
		if (marker != depth || marker == 0) {
			throw new AsnException("end of element " + marker + " while " + depth + " are open");
		}
		int end = ends[depth - 1];
		if (lists[depth - 1] && pos < end) {
			return false;
		}
		pos = end;
		depth--;
		return true;
	}

	public BigInteger readInteger() {
		byte[] value = contents(INTEGER);
		if (value.length == 0) {
			throw new AsnException("empty INTEGER");
		}
		return new BigInteger(value);
	}

	public byte[] readOctetString() {
		return contents(OCTET_STRING);
	}

	public int decodeSequence() { return beginSequence(); }

	public int readSequenceStart() { return beginSequence(); }

	public int readSequenceBegin() { return beginSequence(); }

	public int decodeSequenceOf() { return beginSequenceOf(); }

	public boolean endSequence(int marker) { return end(marker); }

	public boolean endOf(int marker) { return end(marker); }

	public boolean checkEnd(int marker) { return end(marker); }

	public boolean atEnd(int marker) { return end(marker); }

	public boolean isEnd(int marker) { return end(marker); }

	public boolean readSequenceEnd(int marker) { return end(marker); }

	public BigInteger decodeInteger() { return readInteger(); }

	public BigInteger readBigInteger() { return readInteger(); }

	public byte[] readOctets() { return readOctetString(); }

	public byte[] readBytes() { return readOctetString(); }

	public byte[] decodeOctetString() { return readOctetString(); }

	public byte[] decodeBytes() { return readOctetString(); }
}

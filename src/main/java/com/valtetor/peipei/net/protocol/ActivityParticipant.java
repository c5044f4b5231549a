/*
 * Holds one participant record of eighteen positional fields, thirteen integers followed by five
 * octet strings, and moves it to and from an ASN sequence through AsnDecoder and AsnEncoder.
 * decode and encode walk the fields in the same fixed order, so a value written by encode is read
 * back into the same field by decode. dump and toString render the fields as indented text through
 * dumpIndented, which reads every field, so each must be set by decode or by hand before printing.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ActivityParticipant {
	/**
	 * Fields are public and are filled only by decode or by the caller; nothing here gives them
	 * defaults, so each stays null until set.
	 */
	public BigInteger	uid;
	public BigInteger	participateTime;
	public BigInteger	point;
	public BigInteger	reservedInt0;
	public BigInteger	reservedInt1;
	public BigInteger	reservedInt2;
	public BigInteger	reservedInt3;
	public BigInteger	reservedInt4;
	public BigInteger	reservedInt5;
	public BigInteger	reservedInt6;
	public BigInteger	reservedInt7;
	public BigInteger	reservedInt8;
	public BigInteger	reservedInt9;
	public byte[]		introduce;
	public byte[]		reservedStr1;
	public byte[]		reservedStr2;
	public byte[]		reservedStr3;
	public byte[]		reservedStr4;

	/**
	 * Reads the fields in declaration order, integers first and then octet strings. The code reads
	 * by position, not by label, so reordering this list or the one in encode breaks the match
	 * between the two.
	 */
	public void decode(AsnDecoder _dec) throws AsnException {
		int _i = _dec.beginSequence();
		this.uid = _dec.readInteger();
		this.participateTime = _dec.readInteger();
		this.point = _dec.readInteger();
		this.reservedInt0 = _dec.readInteger();
		this.reservedInt1 = _dec.readInteger();
		this.reservedInt2 = _dec.readInteger();
		this.reservedInt3 = _dec.readInteger();
		this.reservedInt4 = _dec.readInteger();
		this.reservedInt5 = _dec.readInteger();
		this.reservedInt6 = _dec.readInteger();
		this.reservedInt7 = _dec.readInteger();
		this.reservedInt8 = _dec.readInteger();
		this.reservedInt9 = _dec.readInteger();
		this.introduce = _dec.readOctetString();
		this.reservedStr1 = _dec.readOctetString();
		this.reservedStr2 = _dec.readOctetString();
		this.reservedStr3 = _dec.readOctetString();
		this.reservedStr4 = _dec.readOctetString();
		// Pairs with the beginSequence handle in _i, closing the sequence once the last of the
		// eighteen fields has been read.
		_dec.atEnd(_i);
	}

	public void encode(AsnEncoder _enc) throws AsnException {
		// The int returned here is the handle endSequence needs at the end; every write between
		// the two calls goes inside this sequence.
		int _i = _enc.beginSequence();
		_enc.writeInteger(this.uid);
		_enc.writeInteger(this.participateTime);
		_enc.writeInteger(this.point);
		_enc.writeInteger(this.reservedInt0);
		_enc.writeInteger(this.reservedInt1);
		_enc.writeInteger(this.reservedInt2);
		_enc.writeInteger(this.reservedInt3);
		_enc.writeInteger(this.reservedInt4);
		_enc.writeInteger(this.reservedInt5);
		_enc.writeInteger(this.reservedInt6);
		_enc.writeInteger(this.reservedInt7);
		_enc.writeInteger(this.reservedInt8);
		_enc.writeInteger(this.reservedInt9);
		_enc.writeOctetString(this.introduce);
		_enc.writeOctetString(this.reservedStr1);
		_enc.writeOctetString(this.reservedStr2);
		_enc.writeOctetString(this.reservedStr3);
		_enc.writeOctetString(this.reservedStr4);
		_enc.endSequence(_i);
	}

	public void dump(PrintStream _os) {
		this.dumpIndented(_os, 0);
	}

	/**
	 * Prints one field per line, each indented _indent + 2 spaces, then the closing brace at
	 * _indent spaces with no trailing newline. For _indent 2 the field lines start with four
	 * spaces and the brace with two. The opening brace has no indent before it, so it continues
	 * whatever line the caller is on.
	 */
	public void dumpIndented(PrintStream _os, int _indent) {
		_os.println("{ -- SEQUENCE --");
		int _i;
		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		// The labels are lower-case display text and differ from the field names, for example
		// participatetime and revint0.
		_os.print("uid = ");
		// BigInteger.toString gives the decimal value; a null integer field throws
		// NullPointerException here and in the matching lines below.
		_os.print(this.uid.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("participatetime = ");
		_os.print(this.participateTime.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("point = ");
		_os.print(this.point.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint0 = ");
		_os.print(this.reservedInt0.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint1 = ");
		_os.print(this.reservedInt1.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint2 = ");
		_os.print(this.reservedInt2.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint3 = ");
		_os.print(this.reservedInt3.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint4 = ");
		_os.print(this.reservedInt4.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint5 = ");
		_os.print(this.reservedInt5.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint6 = ");
		_os.print(this.reservedInt6.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint7 = ");
		_os.print(this.reservedInt7.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint8 = ");
		_os.print(this.reservedInt8.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revint9 = ");
		_os.print(this.reservedInt9.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		// introduce goes through ByteFormat like the reserved strings. No text decoding is
		// applied here.
		_os.print("introduce = ");
		_os.print(ByteFormat.format(this.introduce));
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revstr1 = ");
		_os.print(ByteFormat.format(this.reservedStr1));
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revstr2 = ");
		_os.print(ByteFormat.format(this.reservedStr2));
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revstr3 = ");
		_os.print(ByteFormat.format(this.reservedStr3));
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revstr4 = ");
		_os.print(ByteFormat.format(this.reservedStr4));
		// The last field ends with a bare newline instead of a comma, so no separator trails the
		// list.
		_os.println();

		for (_i = 0; _i < _indent; ++_i) {
			_os.print(' ');
		}

		// No newline follows the brace, which lets a caller append a comma or its own line break.
		_os.print('}');
	}

	@Override
	public String toString() {
		// Buffers the dump in memory. Closing the PrintStream flushes it before
		// ByteArrayOutputStream.toString turns the bytes into text with the platform default
		// charset.
		ByteArrayOutputStream _baos = new ByteArrayOutputStream();
		PrintStream _ps = new PrintStream(_baos);
		this.dump(_ps);
		_ps.close();
		return _baos.toString();
	}
}

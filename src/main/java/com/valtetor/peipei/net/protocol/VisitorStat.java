/*
 * Reads a visitor statistic of seven positional fields from an ASN sequence and renders it as
 * indented text. The fields are visitorUid, dailyNum, charmNum, two reserved integers and two
 * reserved octet strings. dump and toString both print through dumpIndented.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class VisitorStat {
	public BigInteger	visitorUid;
	public BigInteger	dailyNum;
	public BigInteger	charmNum;
	public BigInteger	reservedInt0;
	public BigInteger	reservedInt1;
	public byte[]		reservedStr0;
	public byte[]		reservedStr1;

	/**
	 * The reads follow declaration order exactly: three named integers, two reserved integers,
	 * then two octet strings. decode must run, or the fields be set by hand, before any dump call.
	 */
	public void decode(AsnDecoder _dec) throws AsnException {
		int _i = _dec.beginSequence();
		this.visitorUid = _dec.readInteger();
		this.dailyNum = _dec.readInteger();
		this.charmNum = _dec.readInteger();
		this.reservedInt0 = _dec.readInteger();
		this.reservedInt1 = _dec.readInteger();
		this.reservedStr0 = _dec.readOctetString();
		this.reservedStr1 = _dec.readOctetString();
		_dec.atEnd(_i);
	}

	public void dump(PrintStream _os) {
		this.dumpIndented(_os, 0);
	}

	public void dumpIndented(PrintStream _os, int _indent) {
		_os.println("{ -- SEQUENCE --");
		int _i;
		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("visitoruid = ");
		// A null integer field throws NullPointerException here and in the integer lines below.
		_os.print(this.visitorUid.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("dailynum = ");
		_os.print(this.dailyNum.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("charmnum = ");
		_os.print(this.charmNum.toString());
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

		_os.print("revstr0 = ");
		_os.print(ByteFormat.format(this.reservedStr0));
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revstr1 = ");
		_os.print(ByteFormat.format(this.reservedStr1));
		// revstr1 is the last field, so a plain newline replaces the comma.
		_os.println();

		for (_i = 0; _i < _indent; ++_i) {
			_os.print(' ');
		}

		// The brace is left without a newline so an enclosing dump can continue the line.
		_os.print('}');
	}

	@Override
	public String toString() {
		// Printing into an in-memory buffer and closing the stream to flush it yields the same
		// text that dump writes.
		ByteArrayOutputStream _baos = new ByteArrayOutputStream();
		PrintStream _ps = new PrintStream(_baos);
		this.dump(_ps);
		_ps.close();
		return _baos.toString();
	}
}

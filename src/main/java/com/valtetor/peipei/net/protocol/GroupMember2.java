/*
 * Reads a group member record of thirteen positional fields from an ASN sequence and renders it as
 * indented text. The order is createTime, groupId, act, uid, the nick octet string, four reserved
 * integers and four reserved octet strings, and dumpIndented prints them in that same order. dump
 * and toString both route through dumpIndented, so both give the same layout.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GroupMember2 {
	public BigInteger	createTime;
	public BigInteger	groupId;
	public BigInteger	act;
	public BigInteger	uid;
	public byte[]		nick;
	public BigInteger	reservedInt0;
	public BigInteger	reservedInt1;
	public BigInteger	reservedInt2;
	public BigInteger	reservedInt3;
	public byte[]		reservedStr0;
	public byte[]		reservedStr1;
	public byte[]		reservedStr2;
	public byte[]		reservedStr3;

	/**
	 * nick sits between uid and the reserved integers, so the reads here switch from integer to
	 * octet string and back. Moving it would shift every later field by one position.
	 */
	public void decode(AsnDecoder _dec) throws AsnException {
		int _i = _dec.beginSequence();
		this.createTime = _dec.readInteger();
		this.groupId = _dec.readInteger();
		this.act = _dec.readInteger();
		this.uid = _dec.readInteger();
		this.nick = _dec.readOctetString();
		this.reservedInt0 = _dec.readInteger();
		this.reservedInt1 = _dec.readInteger();
		this.reservedInt2 = _dec.readInteger();
		this.reservedInt3 = _dec.readInteger();
		this.reservedStr0 = _dec.readOctetString();
		this.reservedStr1 = _dec.readOctetString();
		this.reservedStr2 = _dec.readOctetString();
		this.reservedStr3 = _dec.readOctetString();
		// Closes the sequence opened above, using its handle _i.
		_dec.atEnd(_i);
	}

	public void dump(PrintStream _os) {
		this.dumpIndented(_os, 0);
	}

	/**
	 * Each line is indented _indent + 2 spaces and ends with a comma except the last. With _indent
	 * 0 the fields start two spaces in and the closing brace sits at column zero.
	 */
	public void dumpIndented(PrintStream _os, int _indent) {
		_os.println("{ -- SEQUENCE --");
		int _i;
		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("createtime = ");
		// The integer fields, createTime, groupId, act, uid and the four reserved ones, go through
		// toString, so each must be non-null here.
		_os.print(this.createTime.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("groupid = ");
		_os.print(this.groupId.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("act = ");
		_os.print(this.act.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("uid = ");
		_os.print(this.uid.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("nick = ");
		// nick is raw bytes and goes through ByteFormat like the reserved strings, with no
		// character decoding here.
		_os.print(ByteFormat.format(this.nick));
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

		_os.print("revstr0 = ");
		_os.print(ByteFormat.format(this.reservedStr0));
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
		_os.println();

		for (_i = 0; _i < _indent; ++_i) {
			_os.print(' ');
		}

		_os.print('}');
	}

	@Override
	public String toString() {
		// The dump is collected into a byte buffer, and the stream is closed to flush it before
		// conversion.
		ByteArrayOutputStream _baos = new ByteArrayOutputStream();
		PrintStream _ps = new PrintStream(_baos);
		this.dump(_ps);
		_ps.close();
		return _baos.toString();
	}
}

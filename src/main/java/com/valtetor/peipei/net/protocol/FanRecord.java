/*
 * Reads a fan record of six positional fields from an ASN sequence and renders it as indented
 * text. The fields are createTime, fansUid, two reserved integers and two reserved octet strings.
 * dump and toString both print through dumpIndented, so printing works once decode has filled the
 * fields.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FanRecord {
	public BigInteger	createTime;
	public BigInteger	fansUid;
	public BigInteger	reservedInt0;
	public BigInteger	reservedInt1;
	public byte[]		reservedStr0;
	public byte[]		reservedStr1;

	public void decode(AsnDecoder _dec) throws AsnException {
		// Fields are read by position in declaration order; atEnd then receives the handle from
		// beginSequence.
		int _i = _dec.beginSequence();
		this.createTime = _dec.readInteger();
		this.fansUid = _dec.readInteger();
		this.reservedInt0 = _dec.readInteger();
		this.reservedInt1 = _dec.readInteger();
		this.reservedStr0 = _dec.readOctetString();
		this.reservedStr1 = _dec.readOctetString();
		_dec.atEnd(_i);
	}

	public void dump(PrintStream _os) {
		this.dumpIndented(_os, 0);
	}

	/**
	 * createTime, fansUid and both reserved integers must be non-null, because each is printed
	 * through toString. The two string fields go through ByteFormat instead.
	 */
	public void dumpIndented(PrintStream _os, int _indent) {
		// The opening brace has no indent before it, so it continues the caller's current line.
		_os.println("{ -- SEQUENCE --");
		int _i;
		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("createtime = ");
		_os.print(this.createTime.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("fansuid = ");
		_os.print(this.fansUid.toString());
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
		_os.println();

		// The closing brace uses _indent rather than _indent + 2, which lines it up with the
		// enclosing level, and no newline follows it.
		for (_i = 0; _i < _indent; ++_i) {
			_os.print(' ');
		}

		_os.print('}');
	}

	@Override
	public String toString() {
		// close flushes the PrintStream before the buffer is converted to a String.
		ByteArrayOutputStream _baos = new ByteArrayOutputStream();
		PrintStream _ps = new PrintStream(_baos);
		this.dump(_ps);
		_ps.close();
		return _baos.toString();
	}
}

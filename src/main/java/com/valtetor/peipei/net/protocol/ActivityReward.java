/*
 * Holds a reward entry of twelve positional fields and converts it to and from an ASN sequence.
 * The fields are seven integers, days and rewardSilverCoin first and then five reserved, followed
 * by five octet strings. decode and encode list them in the same order, and ActivityRewardList
 * decodes, encodes and dumps a run of these entries one after another.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ActivityReward {
	public BigInteger	days;
	public BigInteger	rewardSilverCoin;
	public BigInteger	reservedInt0;
	public BigInteger	reservedInt1;
	public BigInteger	reservedInt2;
	public BigInteger	reservedInt3;
	public BigInteger	reservedInt4;
	public byte[]		reservedStr0;
	public byte[]		reservedStr1;
	public byte[]		reservedStr2;
	public byte[]		reservedStr3;
	public byte[]		reservedStr4;

	/**
	 * Each read consumes the next element of the sequence. For a round trip to put each value back
	 * in its own field, the order here must stay identical to the one in encode.
	 */
	public void decode(AsnDecoder _dec) throws AsnException {
		int _i = _dec.beginSequence();
		this.days = _dec.readInteger();
		this.rewardSilverCoin = _dec.readInteger();
		this.reservedInt0 = _dec.readInteger();
		this.reservedInt1 = _dec.readInteger();
		this.reservedInt2 = _dec.readInteger();
		this.reservedInt3 = _dec.readInteger();
		this.reservedInt4 = _dec.readInteger();
		this.reservedStr0 = _dec.readOctetString();
		this.reservedStr1 = _dec.readOctetString();
		this.reservedStr2 = _dec.readOctetString();
		this.reservedStr3 = _dec.readOctetString();
		this.reservedStr4 = _dec.readOctetString();
		// Called with the handle from beginSequence once all twelve fields have been read.
		_dec.atEnd(_i);
	}

	public void encode(AsnEncoder _enc) throws AsnException {
		// _i ties this sequence to the endSequence call at the end of the method; every write in
		// between goes inside it.
		int _i = _enc.beginSequence();
		_enc.writeInteger(this.days);
		_enc.writeInteger(this.rewardSilverCoin);
		_enc.writeInteger(this.reservedInt0);
		_enc.writeInteger(this.reservedInt1);
		_enc.writeInteger(this.reservedInt2);
		_enc.writeInteger(this.reservedInt3);
		_enc.writeInteger(this.reservedInt4);
		_enc.writeOctetString(this.reservedStr0);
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
	 * Indents field lines by _indent + 2 and the closing brace by _indent. ActivityRewardList
	 * passes its own indent plus two, so inside a list dumped at indent 0 the fields sit four
	 * spaces in and the brace two.
	 */
	public void dumpIndented(PrintStream _os, int _indent) {
		_os.println("{ -- SEQUENCE --");
		int _i;
		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("days = ");
		// Every integer field is printed with toString, so a null one stops the dump with a
		// NullPointerException.
		_os.print(this.days.toString());
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("rewardsilvercoin = ");
		_os.print(this.rewardSilverCoin.toString());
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
		_os.println(',');

		for (_i = 0; _i < _indent + 2; ++_i) {
			_os.print(' ');
		}

		_os.print("revstr4 = ");
		_os.print(ByteFormat.format(this.reservedStr4));
		// revstr4 is the last field, so it ends with a plain newline and no comma.
		_os.println();

		for (_i = 0; _i < _indent; ++_i) {
			_os.print(' ');
		}

		// The brace has no newline after it; ActivityRewardList adds the comma or line break that
		// follows.
		_os.print('}');
	}

	@Override
	public String toString() {
		// Captures the dump output in memory; close flushes the PrintStream so the returned text
		// is complete.
		ByteArrayOutputStream _baos = new ByteArrayOutputStream();
		PrintStream _ps = new PrintStream(_baos);
		this.dump(_ps);
		_ps.close();
		return _baos.toString();
	}
}

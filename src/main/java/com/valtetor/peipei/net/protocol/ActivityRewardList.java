/*
 * Keeps ActivityReward entries in a raw Vector and reads, writes and prints them as an ASN
 * SEQUENCE OF. It hands each entry to that entry's own decode, encode or dumpIndented.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class ActivityRewardList extends Vector {
	public void decode(AsnDecoder _dec) throws AsnException {
		int _i = _dec.beginSequenceOf();

		// Appends to whatever the list already holds and stops when atEnd reports the sequence
		// exhausted. An empty sequence adds nothing.
		while (!_dec.atEnd(_i)) {
			ActivityReward _e = new ActivityReward();
			_e.decode(_dec);
			this.addElement(_e);
		}

	}

	public void encode(AsnEncoder _enc) throws AsnException {
		int _i = _enc.beginSequenceOf();
		Enumeration _e = this.elements();

		while (_e.hasMoreElements()) {
			// Any element that is not an ActivityReward throws ClassCastException here.
			ActivityReward _e1 = (ActivityReward) _e.nextElement();
			_e1.encode(_enc);
		}

		_enc.endSequence(_i);
	}

	public void dump(PrintStream _os) {
		this.dumpIndented(_os, 0);
	}

	public void dumpIndented(PrintStream _os, int _indent) {
		_os.println("{ -- SEQUENCE OF --");
		boolean _any = false;
		Enumeration _e = this.elements();

		while (_e.hasMoreElements()) {
			// Puts a comma and newline before every entry but the first. For two entries the
			// output is the header, entry one and a comma, then entry two, a newline and the
			// closing brace.
			if (_any) {
				_os.println(',');
			} else {
				_any = true;
			}

			int _i;
			for (_i = 0; _i < _indent + 2; ++_i) {
				_os.print(' ');
			}

			ActivityReward _e1 = (ActivityReward) _e.nextElement();
			_e1.dumpIndented(_os, _indent + 2);
			if (!_e.hasMoreElements()) {
				_os.println();
			}
		}

		for (int _i = 0; _i < _indent; ++_i) {
			_os.print(' ');
		}

		_os.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream _baos = new ByteArrayOutputStream();
		PrintStream _ps = new PrintStream(_baos);
		this.dump(_ps);
		_ps.close();
		return _baos.toString();
	}
}

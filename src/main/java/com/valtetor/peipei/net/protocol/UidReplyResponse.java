/*
 * Moves a return code, message bytes and a uid between fields and an ASN SEQUENCE, keeping one
 * order for decode and encode. The text dump prints each field on its own indented line, and
 * toString returns that dump. A new field needs matching changes in readFrom, writeTo and
 * dumpIndented.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class UidReplyResponse {

	public BigInteger retcode;
	public byte[] retmsg;
	/**
	 * Decoded from the third element of the sequence.
	 */
	public BigInteger uid;
	
	public UidReplyResponse() {
		
	}
	
	public void readFrom(com.asn.codec.AsnDecoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		retcode = _os_.readInteger();
		retmsg = _os_.readOctets();
		// The order retcode, retmsg, uid must match writeTo exactly.
		uid = _os_.readInteger();
		_os_.endSequence(_pos_);
	}
	
	
	public void writeTo(com.asn.codec.AsnEncoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		_os_.writeInteger(retcode);
		_os_.writeOctets(retmsg);
		// Emitted last, after the message bytes, for readFrom to read in the same place.
		_os_.writeInteger(uid);
		_os_.endSequence(_pos_);
	}
	public void dump(java.io.PrintStream _out_) {
		dumpIndented(_out_, 0);
	}
	public void dumpIndented(java.io.PrintStream _out_, int _level_) {
		_out_.println("{ -- SEQUENCE --");
		for (int _i_=0; _i_<_level_+2; ++_i_) _out_.print(' ');
		_out_.print("retcode = ");
		_out_.print((retcode).toString());
		_out_.println(',');
		for (int _i_=0; _i_<_level_+2; ++_i_) _out_.print(' ');
		_out_.print("retmsg = ");
		_out_.print(com.asn.util.ByteFormat.toPrintable(retmsg));
		_out_.println(',');
		for (int _i_=0; _i_<_level_+2; ++_i_) _out_.print(' ');
		_out_.print("uid = ");
		_out_.print((uid).toString());
		// With no comma after uid, the closing brace follows on its own line, indented _level_
		// spaces.
		_out_.println();
		for (int _i_=0; _i_<_level_; ++_i_) _out_.print(' ');
		_out_.print('}');
	}
	public String toString() {
		java.io.ByteArrayOutputStream _out_ = new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps_ = new java.io.PrintStream(_out_);
		dump(_ps_);
		// Closing the stream flushes it before the in-memory bytes become a String.
		_ps_.close();
		return _out_.toString();
	}
}

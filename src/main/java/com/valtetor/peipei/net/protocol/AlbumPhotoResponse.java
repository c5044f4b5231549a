/*
 * Carries a five-field reply (return code, message bytes, uid, album id and photo id), decoded and
 * encoded as one ASN SEQUENCE. readFrom and writeTo walk the fields in the same order, so the two
 * must change together. The dump methods print the same fields for logging, and toString captures
 * that dump as a String.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class AlbumPhotoResponse {

	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger uid;
	public BigInteger albumid;
	public BigInteger photoid;
	
	/**
	 * Leaves every field null, so callers must fill the fields or call readFrom before dumping;
	 * dumpIndented calls toString on each BigInteger.
	 */
	public AlbumPhotoResponse() {
		
	}
	
	public void readFrom(com.asn.codec.AsnDecoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		retcode = _os_.readInteger();
		retmsg = _os_.readOctets();
		uid = _os_.readInteger();
		albumid = _os_.readInteger();
		photoid = _os_.readInteger();
		// Closes the sequence opened above, using the saved position.
		_os_.endSequence(_pos_);
	}
	
	
	public void writeTo(com.asn.codec.AsnEncoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		_os_.writeInteger(retcode);
		_os_.writeOctets(retmsg);
		_os_.writeInteger(uid);
		_os_.writeInteger(albumid);
		_os_.writeInteger(photoid);
		_os_.endSequence(_pos_);
	}
	public void dump(java.io.PrintStream _out_) {
		dumpIndented(_out_, 0);
	}
	public void dumpIndented(java.io.PrintStream _out_, int _level_) {
		// The opening line has no indentation because an enclosing dump has already printed a
		// "name = " prefix on that line. At level 2, for example, fields get four spaces and the
		// closing brace gets two.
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
		_out_.println(',');
		for (int _i_=0; _i_<_level_+2; ++_i_) _out_.print(' ');
		_out_.print("albumid = ");
		_out_.print((albumid).toString());
		_out_.println(',');
		for (int _i_=0; _i_<_level_+2; ++_i_) _out_.print(' ');
		_out_.print("photoid = ");
		_out_.print((photoid).toString());
		_out_.println();
		for (int _i_=0; _i_<_level_; ++_i_) _out_.print(' ');
		_out_.print('}');
	}
	public String toString() {
		java.io.ByteArrayOutputStream _out_ = new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps_ = new java.io.PrintStream(_out_);
		// The PrintStream is closed before the buffer is read, so buffered text is flushed. The
		// bytes then become a String in the platform default charset.
		dump(_ps_);
		_ps_.close();
		return _out_.toString();
	}
}

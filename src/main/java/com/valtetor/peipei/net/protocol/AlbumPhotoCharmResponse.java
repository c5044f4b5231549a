/*
 * Holds a six-field reply (return code, message bytes, uid, album id, photo id and charm number)
 * and converts it to and from an ASN codec stream as one SEQUENCE. readFrom and writeTo visit the
 * fields in the same fixed order. That order must stay identical in both methods and match the
 * peer's layout, or every later field lands in the wrong slot. dump, dumpIndented and toString
 * render the same fields as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class AlbumPhotoCharmResponse {

	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger uid;
	public BigInteger albumid;
	public BigInteger photoid;
	public BigInteger charmnum;
	
	public void readFrom(com.asn.codec.AsnDecoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		// Fields are read strictly in declaration order, so inserting, removing or reordering a
		// read here needs the same change in writeTo.
		retcode = _os_.readInteger();
		retmsg = _os_.readOctets();
		uid = _os_.readInteger();
		albumid = _os_.readInteger();
		photoid = _os_.readInteger();
		charmnum = _os_.readInteger();
		// Passing back the position from beginSequence closes exactly the sequence this call
		// opened.
		_os_.endSequence(_pos_);
	}
	
	
	public void writeTo(com.asn.codec.AsnEncoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		// The write order mirrors readFrom one for one: retcode, retmsg, uid, albumid, photoid,
		// charmnum.
		_os_.writeInteger(retcode);
		_os_.writeOctets(retmsg);
		_os_.writeInteger(uid);
		_os_.writeInteger(albumid);
		_os_.writeInteger(photoid);
		_os_.writeInteger(charmnum);
		_os_.endSequence(_pos_);
	}
	public void dump(java.io.PrintStream _out_) {
		dumpIndented(_out_, 0);
	}
	public void dumpIndented(java.io.PrintStream _out_, int _level_) {
		_out_.println("{ -- SEQUENCE --");
		// Each field line is indented _level_+2 spaces, so at level 0 a line reads like "  retcode
		// = 5,". Every BigInteger field must be non-null here, because calling toString on null
		// throws NullPointerException.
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
		_out_.println(',');
		for (int _i_=0; _i_<_level_+2; ++_i_) _out_.print(' ');
		_out_.print("charmnum = ");
		_out_.print((charmnum).toString());
		// The last field ends with a bare newline instead of a comma. The closing brace gets only
		// _level_ spaces and no newline, so an enclosing dump can append its own separator.
		_out_.println();
		for (int _i_=0; _i_<_level_; ++_i_) _out_.print(' ');
		_out_.print('}');
	}
	public String toString() {
		java.io.ByteArrayOutputStream _out_ = new java.io.ByteArrayOutputStream();
		java.io.PrintStream _ps_ = new java.io.PrintStream(_out_);
		dump(_ps_);
		_ps_.close();
		return _out_.toString();
	}
}

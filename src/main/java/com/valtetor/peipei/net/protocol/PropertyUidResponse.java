/*
 * Decodes and encodes a reply made of a return code, message bytes, a uid and a nested Property,
 * all inside one ASN SEQUENCE with the nested value last. The constructor creates the single
 * Property instance that readFrom, writeTo and dumpIndented all call into. That object is
 * therefore state shared across every decode and encode on this response.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class PropertyUidResponse {

	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger uid;
	public com.valtetor.peipei.net.protocol.Property property;
	
	public PropertyUidResponse() {
		// readFrom calls decode on this existing instance instead of creating a new one, so
		// property must stay non-null or readFrom throws NullPointerException.
		property = new com.valtetor.peipei.net.protocol.Property();
	}
	
	public void readFrom(com.asn.codec.AsnDecoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		retcode = _os_.readInteger();
		retmsg = _os_.readOctets();
		uid = _os_.readInteger();
		// The nested value sits between the uid and endSequence, mirroring its place in writeTo.
		property.decode(_os_);
		_os_.endSequence(_pos_);
	}
	
	
	public void writeTo(com.asn.codec.AsnEncoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		_os_.writeInteger(retcode);
		_os_.writeOctets(retmsg);
		_os_.writeInteger(uid);
		// The encode call must stay after the uid to keep the layout symmetric with readFrom.
		property.encode(_os_);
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
		_out_.println(',');
		for (int _i_=0; _i_<_level_+2; ++_i_) _out_.print(' ');
		_out_.print("property = ");
		// The nested value is printed at _level_+2, so its own fields indent two spaces deeper
		// than this response's fields.
		property.printIndented(_out_, _level_+2);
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

/*
 * Decodes and encodes a reply holding a return code, message bytes, a topic id and a nested
 * content list, as one ASN SEQUENCE with the list last. The constructor creates the list object
 * that readFrom decodes into and that writeTo and dumpIndented read from. That one instance is
 * therefore shared across calls on this response.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class TopicContentResponse {

	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger topicid;
	public com.valtetor.peipei.net.protocol.TodoContentList todocontentlist;
	
	public TopicContentResponse() {
		todocontentlist = new com.valtetor.peipei.net.protocol.TodoContentList();
	}
	
	public void readFrom(com.asn.codec.AsnDecoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		retcode = _os_.readInteger();
		retmsg = _os_.readOctets();
		topicid = _os_.readInteger();
		// The nested list is decoded inside the outer sequence, after topicid and before
		// endSequence, mirroring writeTo.
		todocontentlist.decode(_os_);
		_os_.endSequence(_pos_);
	}
	
	
	public void writeTo(com.asn.codec.AsnEncoder _os_) throws com.asn.codec.AsnException {
		int _pos_ = _os_.beginSequence();
		_os_.writeInteger(retcode);
		_os_.writeOctets(retmsg);
		_os_.writeInteger(topicid);
		// Kept after topicid so the encoded layout matches what readFrom expects.
		todocontentlist.encode(_os_);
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
		_out_.print("topicid = ");
		_out_.print((topicid).toString());
		_out_.println(',');
		for (int _i_=0; _i_<_level_+2; ++_i_) _out_.print(' ');
		_out_.print("todocontentlist = ");
		// The list is dumped at _level_+2, so its contents indent two spaces deeper than this
		// response's fields.
		todocontentlist.dump(_out_, _level_+2);
		_out_.println();
		for (int _i_=0; _i_<_level_; ++_i_) _out_.print(' ');
		// The closing brace for the outer sequence is written with no newline, like the other dump
		// methods.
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

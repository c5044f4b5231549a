/*
 * Carries a result code, a message, a total, one nested album record and a loyalty value as a
 * single ASN.1 SEQUENCE. decode and encode walk the same wire order and hand the nested record to
 * AlbumInfo's own decode and encode. printIndented embeds AlbumInfo's output inside its own block
 * at a deeper indent.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AlbumListResult 
{
	public BigInteger retcode;
	public byte[] retMsg;
	public BigInteger total;
	public BigInteger loyalty;
	/**
	 * Created up front so that decode can fill it in place; if it were null, decode, encode and
	 * printing would all throw.
	 */
	public AlbumInfo albumInfo = new AlbumInfo();
	
	public void decode(AsnDecoder decoder) throws AsnException {
		AsnDecoder _decoder = decoder;

		int _initialPosition = _decoder.beginSequence();

		// On the wire, loyalty comes after the nested album record, not in the order the fields
		// are declared.
		this.retcode = _decoder.decodeInteger();
		this.retMsg = _decoder.decodeOctetString();
		this.total = _decoder.decodeInteger();
		this.albumInfo.decode(_decoder);
		this.loyalty = _decoder.decodeInteger();

		_decoder.endSequence(_initialPosition);
    }

	public void encode(AsnEncoder encoder) throws AsnException {
		AsnEncoder _encoder = encoder;

		int _initialPosition = _encoder.beginSequence();

		_encoder.encodeInteger(this.retcode);
		_encoder.encodeOctetString(this.retMsg);
		_encoder.encodeInteger(this.total);
		// Must sit between total and loyalty to mirror decode.
		this.albumInfo.encode(_encoder);
		_encoder.encodeInteger(this.loyalty);
		_encoder.endSequence(_initialPosition);
	}

	public void print(PrintStream _out) {
		this.printIndented(_out, 0);
	}

	public void printIndented(PrintStream _out, int _indentLevel) {
		int _i;
		_out.println("{ -- SEQUENCE --");
		for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
		_out.print("retcode = "); _out.print(this.retcode.toString()); _out.println(',');
		for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
		_out.print("retmsg = "); _out.print(ByteFormat.format(this.retMsg)); _out.println(',');
		for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
		_out.print("total = "); _out.print(this.total.toString()); _out.println(',');
		for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
		// The nested block is printed at _indentLevel + 2. At level 0 its fields sit at column 4
		// and its '}' at column 2, and the ',' printed here follows that brace.
		_out.print("albuminfo = "); this.albumInfo.printIndented(_out, _indentLevel + 2); _out.println(',');
		for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
		_out.print("loyalty = "); _out.print(this.loyalty.toString()); _out.println();
		for (_i = 0; _i < _indentLevel; _i++) _out.print(' ');
		_out.print('}');
	}

	/**
	 * Buffers the print output in memory and returns it as text in the default charset.
	 */
	@Override
	public String toString() {
		//把这个对象打印成一个字符串，并且返回这个字符串
		ByteArrayOutputStream _os = new ByteArrayOutputStream();
		PrintStream _ps = new PrintStream(_os);
		this.print(_ps);
		_ps.close();
		return _os.toString();
	}
}

/*
 * Maps a result code, a message and a url held as raw bytes onto one ASN.1 SEQUENCE. decode and
 * encode use the same three-field order, which is the wire order. printIndented shows the fields
 * as an indented block, and print and toString reuse it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UrlResult 
{
	public BigInteger retcode;
	public byte[] retMsg;
	public byte[] url;
	
    public void decode(AsnDecoder decoder) throws AsnException {
        AsnDecoder _decoder = decoder;

        // The position from beginSequence must go back to endSequence.
        int _initialPosition = _decoder.beginSequence();

        this.retcode = _decoder.decodeInteger();
        this.retMsg = _decoder.decodeOctetString();
        // url is read as raw bytes, with no charset applied.
        this.url = _decoder.decodeOctetString();

        _decoder.endSequence(_initialPosition);
    }

    public void encode(AsnEncoder encoder) throws AsnException {
        AsnEncoder _encoder = encoder;

        int _initialPosition = _encoder.beginSequence();

        _encoder.encodeInteger(this.retcode);
        _encoder.encodeOctetString(this.retMsg);
        _encoder.encodeOctetString(this.url);

        _encoder.endSequence(_initialPosition);
    }

    public void print(PrintStream _out) {
    	this.printIndented(_out, 0);
    }
    
    /**
     * Fields get _indentLevel + 2 spaces and '}' gets _indentLevel spaces, so level 0 gives
     * columns 2 and 0. retcode must be non-null, because toString is called on it.
     */
    public void printIndented(PrintStream _out, int _indentLevel) {
        int _i;
        _out.println("{ -- SEQUENCE --");
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("retcode = "); _out.print(this.retcode.toString()); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("retmsg = "); _out.print(ByteFormat.format(this.retMsg)); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        // The last field ends with a newline rather than a comma.
        _out.print("url = "); _out.print(ByteFormat.format(this.url)); _out.println();
        for (_i = 0; _i < _indentLevel; _i++) _out.print(' ');
        _out.print('}');
    }
    
	/**
	 * Returns the print output, buffered in memory, in the default charset.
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

/*
 * Encodes and decodes a response with only a result code and a result message, as a two-field ASN
 * sequence, and renders it as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

/**
 * 
 * 只包含retCode retMsg的返回数据包
 *
 */
public class ResultRes {
	/**
	 * No constructor sets this or retMsg, so both are null on a new instance until read assigns
	 * them or a caller does.
	 */
	public BigInteger retCode;
    public byte[] retMsg;
    
    public void read(AsnDecoder _os) throws AsnException {
        // retCode is taken first, then retMsg. The mark from beginSequence is handed back to
        // endSequence to close this same sequence.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        _os.endSequence(_mark_);
    }

    /**
     * Writes the same two fields in the same order read expects them.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * For _level 2 the field lines get four spaces and the closing brace two. retCode must be
     * non-null because toString is called on it.
     */
    public void printIndented(PrintStream _ps, int _level) {
        int _i;

        _ps.println("{ -- SEQUENCE --");

        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("retcode = ");
        _ps.print(retCode.toString());
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("retmsg = ");
        _ps.print(ByteFormat.toDisplayString(retMsg));
        // retmsg is the final field, so its line ends without a trailing comma.
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // print writes into a byte buffer, the stream is closed to flush it, and the buffer
        // becomes the returned String.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

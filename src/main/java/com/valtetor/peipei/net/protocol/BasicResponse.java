/*
 * Holds a reply of an integer code and a byte-string message. It is encoded and decoded as a
 * two-element ASN.1 SEQUENCE, and dump and toString print it for logs.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * 基础的回应格式，只包含一个整数错误码，一个字符串错误信息
 * */
public class BasicResponse {
    /**
     * 错误码
     * */
    public BigInteger retcode;

    /**
     * 错误信息
     * */
    public byte[] retmsg;

    public void readFrom(com.asn.codec.AsnDecoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        retcode = _os.readInteger();

        retmsg = _os.readOctetString();

        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os) throws com.asn.codec.AsnException {
        // Emits retcode and then retmsg between beginSequence and endSequence. Peers that decode
        // this reply rely on that order, so the two write calls must not be swapped.
        int _begin = _os.beginSequence();
        
        _os.writeInteger(retcode);

        _os.writeOctetString(retmsg);

        _os.endSequence(_begin);
    }

    public void dump(PrintStream _out) {
        dump(_out, 0);
    }

    /**
     * Field lines are indented by _level + 2 spaces and the brace by _level. Only the last field
     * line omits the trailing comma.
     */
    public void dump(PrintStream _out, int _level) {
        int _i;
        _out.println("{ -- SEQUENCE --");

        for (_i = 0; _i < _level + 2; ++_i) {_out.print(' ');}
        _out.print("retcode = ");
        _out.print(retcode.toString());
        _out.println(',');

        for (_i = 0; _i < _level + 2; ++_i) {_out.print(' ');}
        _out.print("retmsg = ");
        _out.print(com.asn.util.ByteFormat.format(retmsg));
        _out.println();

        for (_i = 0; _i < _level; ++_i) {_out.print(' ');}
        _out.print('}');
    }

    @Override
    public String toString() {
        // Closing the PrintStream flushes it into the byte buffer before the buffer is converted
        // with the platform default charset.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        dump(_ps);
        _ps.close();
        return _baos.toString();
    }

}

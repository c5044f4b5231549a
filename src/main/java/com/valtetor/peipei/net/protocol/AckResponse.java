/*
 * Carries a reply made of an integer code and a byte-string message. readFrom and writeTo convert
 * it from and to one ASN.1 SEQUENCE through the codec, and dump and toString render it as indented
 * text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * 回应格式只包含一个整数错误码，一个字符串错误信息
 * */
public class AckResponse {
    /**
     * 错误码
     * */
    public BigInteger retcode;

    /**
     * 错误信息
     * */
    public byte[] retmsg;

    public void readFrom(com.asn.codec.AsnDecoder _os) throws com.asn.codec.AsnException {
        // The position that beginSequence returns must be handed back to endSequence so the codec
        // can close this SEQUENCE. Fields are read in the same order that writeTo emits them.
        int _begin = _os.beginSequence();
        retcode = _os.readInteger();

        retmsg = _os.readOctetString();

        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        
        _os.writeInteger(retcode);

        _os.writeOctetString(retmsg);

        _os.endSequence(_begin);
    }

    public void dump(PrintStream _out) {
        dump(_out, 0);
    }

    /**
     * With _level 0, each field line starts with two spaces and the closing brace has no indent or
     * trailing newline. retcode must be set first, because toString is called on it.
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
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        dump(_ps);
        _ps.close();
        return _baos.toString();
    }

}

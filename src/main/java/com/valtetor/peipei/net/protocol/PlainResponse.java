/*
 * Wraps an integer code and a byte-string message that travel as one ASN.1 SEQUENCE. readFrom and
 * writeTo mirror each other field for field, and dump produces a readable listing.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PlainResponse {
    public BigInteger retcode;
    public byte[] retmsg;

    public void readFrom(com.asn.codec.AsnDecoder _os) throws com.asn.codec.AsnException {
        // readInteger must come before readOctetString, matching the order in writeTo. Reversing
        // it would make the codec read the message bytes as the code.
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
     * When _level is 4, fields get 6 spaces and the closing brace 4. The brace is left without a
     * newline so that an enclosing dump can add its own.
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
        // dump writes into this in-memory stream so the text can be returned as a String.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        dump(_ps);
        _ps.close();
        return _baos.toString();
    }

}

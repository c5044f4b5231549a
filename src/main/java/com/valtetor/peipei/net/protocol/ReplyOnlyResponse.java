/*
 * Decodes and encodes a code-and-message reply as an ASN.1 SEQUENCE of an INTEGER and an OCTET
 * STRING. It also formats the reply as indented text through dump, which toString reuses.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ReplyOnlyResponse {
    public BigInteger retcode;
    public byte[] retmsg;

    public void readFrom(com.asn.codec.AsnDecoder _os) throws com.asn.codec.AsnException {
        // Begins the enclosing SEQUENCE. The returned marker is kept so that endSequence can close
        // the same sequence after both fields.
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
     * The _level argument controls indentation only. Field lines get _level + 2 spaces and the
     * closing brace gets _level.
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
        // The whole text is gathered in memory, then returned using the platform default charset.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        dump(_ps);
        _ps.close();
        return _baos.toString();
    }

}

/*
 * Represents a reply that adds an integer revint and a byte string revstr after the usual code and
 * message. The four fields form one ASN.1 SEQUENCE, and the same order is used when decoding,
 * encoding and dumping. The order is what keeps a decoded object consistent with the writer's
 * output.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RevealResponse {
    public BigInteger retcode;
    public byte[] retmsg;
    public BigInteger revint;
    public byte[] revstr;

    public void readFrom(com.asn.codec.AsnDecoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        // Reads retcode, retmsg, revint and revstr in sequence. An INTEGER and an OCTET STRING
        // alternate, so misordering these calls would hit a type the codec does not expect.
        retcode = _os.readInteger();

        retmsg = _os.readOctetString();

        revint = _os.readInteger();

        revstr = _os.readOctetString();

        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        
        _os.writeInteger(retcode);

        _os.writeOctetString(retmsg);

        // revint and revstr follow retmsg, in the same positions readFrom expects them.
        _os.writeInteger(revint);

        _os.writeOctetString(revstr);

        _os.endSequence(_begin);
    }

    public void dump(PrintStream _out) {
        dump(_out, 0);
    }

    /**
     * revint must be non-null because toString is called on it. revstr is formatted through
     * ByteFormat like retmsg.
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
        _out.println(',');

        for (_i = 0; _i < _level + 2; ++_i) {_out.print(' ');}
        _out.print("revint = ");
        _out.print(revint.toString());
        _out.println(',');

        for (_i = 0; _i < _level + 2; ++_i) {_out.print(' ');}
        _out.print("revstr = ");
        _out.print(com.asn.util.ByteFormat.format(revstr));
        // This is the last field, so the line ends without a comma before the brace.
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

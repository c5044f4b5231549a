/*
 * Represents a reply with a code and message followed by two integers, quituid and memberid. All
 * four travel in a single ASN.1 SEQUENCE. readFrom and writeTo must list the fields in the same
 * order, and dump prints them in that order too.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class QuitMemberResponse {
    public BigInteger retcode;
    public byte[] retmsg;
    public BigInteger quituid;
    /**
     * 成员的ID
     * */
    public BigInteger memberid;

    public void readFrom(com.asn.codec.AsnDecoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        retcode = _os.readInteger();

        retmsg = _os.readOctetString();

        // The two extra integers come after retmsg. The order must stay retcode, retmsg, quituid,
        // memberid on both sides, or each value lands in the wrong field.
        quituid = _os.readInteger();

        memberid = _os.readInteger();

        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        
        _os.writeInteger(retcode);

        _os.writeOctetString(retmsg);

        _os.writeInteger(quituid);

        _os.writeInteger(memberid);

        _os.endSequence(_begin);
    }

    public void dump(PrintStream _out) {
        dump(_out, 0);
    }

    /**
     * Each of the four BigInteger or byte fields must be non-null before dumping. The integers are
     * printed with toString and the message through ByteFormat.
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
        // A comma ends every field line except the last. Adding a field after memberid means
        // changing its println to print a comma.
        _out.println(',');

        for (_i = 0; _i < _level + 2; ++_i) {_out.print(' ');}
        _out.print("quituid = ");
        _out.print(quituid.toString());
        _out.println(',');

        for (_i = 0; _i < _level + 2; ++_i) {_out.print(' ');}
        _out.print("memberid = ");
        _out.print(memberid.toString());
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

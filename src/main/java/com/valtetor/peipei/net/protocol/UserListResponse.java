/*
 * Carries a code and message followed by a nested UserInfoList, all inside one ASN.1 SEQUENCE. The
 * list is decoded, encoded and printed through its own decode, encode and printIndented calls,
 * made at the matching step of each method here.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserListResponse {
    public BigInteger retcode;
    public byte[] retmsg;
    /**
     * Created at construction so that readFrom can call decode on it directly and dump never sees
     * a null.
     */
    public UserInfoList userlist = new UserInfoList();

    public void readFrom(com.asn.codec.AsnDecoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        retcode = _os.readInteger();

        retmsg = _os.readOctetString();

        // The list is decoded third, inside the outer sequence, before endSequence closes it.
        userlist.decode(_os);

        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        
        _os.writeInteger(retcode);

        _os.writeOctetString(retmsg);

        // Encoded in the same third position so the reply decodes the way readFrom expects.
        userlist.encode(_os);

        _os.endSequence(_begin);
    }

    public void dump(PrintStream _out) {
        dump(_out, 0);
    }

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
        _out.print("userlist = ");
        // The nested list is given _level + 2, the same indent used for this object's field lines.
        userlist.printIndented(_out, _level + 2);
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

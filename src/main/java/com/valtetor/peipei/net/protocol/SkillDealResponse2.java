/*
 * Frames a code, a message and a nested SkillDealInfo inside one ASN.1 SEQUENCE. The nested value
 * is handled by its own readFrom, writeTo and dump, which this class calls at the matching point
 * in each method.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SkillDealResponse2 {
    public BigInteger retcode;
    public byte[] retmsg;
    /**
     * Allocated eagerly so that readFrom can decode into it and dump can print it without any null
     * check.
     */
    public SkillDealInfo skilldeal = new SkillDealInfo();

    public void readFrom(com.asn.codec.AsnDecoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        retcode = _os.readInteger();

        retmsg = _os.readOctetString();

        // The nested value is read inside the outer sequence, after retmsg and before endSequence
        // closes it.
        skilldeal.readFrom(_os);

        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os) throws com.asn.codec.AsnException {
        int _begin = _os.beginSequence();
        
        _os.writeInteger(retcode);

        _os.writeOctetString(retmsg);

        // Written third, matching the position readFrom reads it from.
        skilldeal.writeTo(_os);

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
        _out.print("skilldeal = ");
        // Hands _level + 2 to the nested dump, the indent this object uses for its own fields.
        skilldeal.dump(_out, _level + 2);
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

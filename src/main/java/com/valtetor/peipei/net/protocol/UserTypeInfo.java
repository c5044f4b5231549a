/*
 * Pairs a uid with a type integer and moves them through an ASN codec as a two-element sequence,
 * uid first. dump and toString give a text form.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//用户类型信息
public class UserTypeInfo {
     public BigInteger uid;
     public BigInteger type;
    
    public UserTypeInfo () {
    }

    /**
     * readFrom replaces both fields from the decoder. The int from beginSequence is handed to
     * endSequence to close the sequence.
     */
    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        int _$size_log_ = _istream.beginSequence();
        uid = _istream.readInteger();
        type = _istream.readInteger();
        _istream.endSequence(_$size_log_);
    }

    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(uid);
        _ostream.writeInteger(type);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * For uid 5 and type 1 at _level 0, this prints "{ -- SEQUENCE --", "  uid = 5,", "  type = 1"
     * and an unindented "}".
     */
    public void dump(PrintStream _out, int _level)
    {
        int _i;

        _out.println("{ -- SEQUENCE --");

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("uid = ");

        _out.print(uid.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("type = ");

        _out.print(type.toString());

        // type is the last field, so it ends with a plain newline instead of a comma.
        _out.println();

        for ( _i = 0 ; _i < _level ; _i++)
        {
            _out.print(' ');
        }

        _out.print('}');
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream o = new ByteArrayOutputStream();

        PrintStream p = new PrintStream(o);

        dump(p);

        p.close();

        return o.toString();
    }
}

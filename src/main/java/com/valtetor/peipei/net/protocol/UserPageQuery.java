/*
 * Holds a user page request of three integers, uid, start and num, and encodes or decodes it as
 * one ASN sequence in that order. dump and toString provide text output. Its fields and codec
 * calls are the same as UserPageRequest's, in the same order.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//用户分页请求
public class UserPageQuery{
    public BigInteger uid;      //用户uid
    public BigInteger start;    //开始的index
    public BigInteger num;      //请求的数量
    
    public UserPageQuery() {
    }

    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        // readFrom assigns new values to all three fields, discarding any earlier ones.
        int _$size_log_ = _istream.beginSequence();
        uid = _istream.readInteger();
        start = _istream.readInteger();
        num = _istream.readInteger();
        _istream.endSequence(_$size_log_);
    }

    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(uid);
        _ostream.writeInteger(start);
        _ostream.writeInteger(num);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * Only uid, start and num are printed, and each must be non-null because dump calls toString
     * on it. Example: start 0 and num 10 at _level 0 give "  start = 0," and "  num = 10".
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

        _out.print("start = ");

        _out.print(start.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("num = ");

        _out.print(num.toString());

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

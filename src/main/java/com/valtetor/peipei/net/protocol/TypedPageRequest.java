/*
 * Holds a paged request filtered by type as four integers: uid, type, start and num. It encodes or
 * decodes them as one ASN sequence in that order. dump writes them as an indented text block and
 * toString returns that block. The fields are BigInteger, so this class puts no range limit on
 * them.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//按类型分页请求
public class TypedPageRequest{
    public BigInteger uid;      //用户uid
    public BigInteger type;
    public BigInteger start;
    public BigInteger num;
    
    public TypedPageRequest() {
    }

    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        // beginSequence and endSequence bracket the four reads. endSequence needs the exact int
        // that beginSequence returned.
        int _$size_log_ = _istream.beginSequence();
        uid = _istream.readInteger();
        type = _istream.readInteger();
        start = _istream.readInteger();
        num = _istream.readInteger();
        _istream.endSequence(_$size_log_);
    }

    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        // The order matches readFrom: uid, type, start, num. Reordering one side only would
        // silently swap type with start or num, since all four are integers.
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(uid);
        _ostream.writeInteger(type);
        _ostream.writeInteger(start);
        _ostream.writeInteger(num);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * Each field line is prefixed with _level + 2 spaces. With _level 0 and type 4, the line reads
     * "  type = 4,".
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

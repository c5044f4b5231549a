/*
 * Holds a ranking-list request as four integers: uid, rankId, start and num. It moves them through
 * an ASN codec as one sequence in that order. readFrom fills the public fields from a decoder and
 * writeTo emits them. dump and toString show them as text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//获取排行榜列表请求
public class RankListRequest {
     public BigInteger uid;        //用户的uid
     public BigInteger rankId;     //请求的排行榜id
     public BigInteger start;      //起始索引
     public BigInteger num;        //一次请求的总数
    
    public RankListRequest () {
    }

    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        // The int from beginSequence is meaningful only to the matching endSequence call and must
        // be passed back unchanged.
        int _$size_log_ = _istream.beginSequence();
        uid = _istream.readInteger();
        rankId = _istream.readInteger();
        start = _istream.readInteger();
        num = _istream.readInteger();
        _istream.endSequence(_$size_log_);
    }

    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(uid);
        _ostream.writeInteger(rankId);
        _ostream.writeInteger(start);
        _ostream.writeInteger(num);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * Example: dump(out, 2) with uid 1, rankId 3, start 0 and num 20 prints "{ -- SEQUENCE --"
     * first. Four field lines follow, each indented by four spaces, such as "    rankid = 3,". The
     * last is "    num = 20" with no comma, and then "  }" is printed with no newline.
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

        _out.print("rankid = ");

        _out.print(rankId.toString());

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

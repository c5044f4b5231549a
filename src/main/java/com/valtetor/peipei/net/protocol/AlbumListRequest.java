/*
 * Holds the five integers of an album-list request and moves them through an ASN codec as one
 * sequence. readFrom and writeTo use the same field order: selfUid, uid, albumId, start, num. dump
 * prints those fields as an indented text block, and toString captures that block as a string. The
 * fields are public and have no defaults, so a caller must set each one before calling writeTo or
 * dump.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//获取相册列表请求
public class AlbumListRequest {
     public BigInteger selfUid;      //自己的Uid
     public BigInteger uid;          //相册主人的Uid
     public BigInteger albumId;      //相册id
     public BigInteger start;        //起始索引
     public BigInteger num;          //一次请求的总数
    
    public AlbumListRequest () {
    }

    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        // The int that beginSequence returns is kept and passed back unchanged to endSequence,
        // which closes the sequence it opened.
        int _$size_log_ = _istream.beginSequence();
        // Fields are read in exactly the order writeTo writes them. All five are integers, so
        // swapping any two reads would put values into the wrong fields without any error.
        selfUid = _istream.readInteger();
        uid = _istream.readInteger();
        albumId = _istream.readInteger();
        start = _istream.readInteger();
        num = _istream.readInteger();
        _istream.endSequence(_$size_log_);
    }

    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(selfUid);
        _ostream.writeInteger(uid);
        _ostream.writeInteger(albumId);
        _ostream.writeInteger(start);
        _ostream.writeInteger(num);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * Each field line is indented by _level + 2 spaces and ends with a comma, except the last. The
     * closing brace is indented by _level and has no newline after it. With _level 0 and selfUid
     * 9, the second line is "  selfuid = 9,".
     */
    public void dump(PrintStream _out, int _level)
    {
        int _i;

        _out.println("{ -- SEQUENCE --");

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("selfuid = ");

        _out.print(selfUid.toString());

        _out.println(',');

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

        _out.print("albumid = ");

        _out.print(albumId.toString());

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

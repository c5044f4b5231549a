/*
 * Carries a red-packet record of three integers: selfUid, redPacketUid and redPacketId. They are
 * encoded and decoded as one ASN sequence in that field order. readFrom overwrites the fields from
 * a decoder and writeTo emits them. dump and toString print them as an indented block.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//红包记录信息
public class RedPacketRecord {
     public BigInteger selfUid;
     public BigInteger redPacketUid;
     public BigInteger redPacketId;
    
    public RedPacketRecord () {
    }

    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        int _$size_log_ = _istream.beginSequence();
        selfUid = _istream.readInteger();
        redPacketUid = _istream.readInteger();
        redPacketId = _istream.readInteger();
        _istream.endSequence(_$size_log_);
    }

    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        // writeTo sends the fields in readFrom's order, selfUid first, so both sides agree on
        // which integer is which.
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(selfUid);
        _ostream.writeInteger(redPacketUid);
        _ostream.writeInteger(redPacketId);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * With _level 0 and redPacketId 12, the last field line is "  redpacketid = 12", followed by
     * "}" on its own line. A larger _level shifts both the field lines and the brace right by that
     * many spaces.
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

        // Calling toString on a null BigInteger throws a NullPointerException, so every field must
        // be set before dump.
        _out.print(selfUid.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("redpacketuid = ");

        _out.print(redPacketUid.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("redpacketid = ");

        _out.print(redPacketId.toString());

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

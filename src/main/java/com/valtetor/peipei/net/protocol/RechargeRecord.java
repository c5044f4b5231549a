/*
 * Encodes and decodes a recharge record of three integers, uid, rechargeId and fromOs, as one ASN
 * sequence. dump and toString give a readable form. Its three fields match the first three of
 * AnonymousRechargeRecord in the same order; that class adds isAnonymous at the end.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//充值记录信息
public class RechargeRecord {
     public BigInteger uid;
     public BigInteger rechargeId;
     public BigInteger fromOs;
    
    public RechargeRecord () {
    }

    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        // readFrom replaces all three fields, so any values set earlier on this object are lost.
        int _$size_log_ = _istream.beginSequence();
        uid = _istream.readInteger();
        rechargeId = _istream.readInteger();
        fromOs = _istream.readInteger();
        _istream.endSequence(_$size_log_);
    }

    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(uid);
        _ostream.writeInteger(rechargeId);
        _ostream.writeInteger(fromOs);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    public void dump(PrintStream _out, int _level)
    {
        int _i;

        // The header line gets no leading spaces; only the field lines and the closing brace use
        // _level.
        _out.println("{ -- SEQUENCE --");

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("uid = ");

        // A null field makes this call throw a NullPointerException.
        _out.print(uid.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("rechargeid = ");

        _out.print(rechargeId.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("fromos = ");

        _out.print(fromOs.toString());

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

        // close flushes p into o. The resulting string uses the platform default charset.
        p.close();

        return o.toString();
    }
}

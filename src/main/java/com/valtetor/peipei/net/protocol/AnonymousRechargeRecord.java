/*
 * Carries a recharge record of four integers: uid, rechargeId, fromOs and isAnonymous. It encodes
 * or decodes them as a single ASN sequence in that order. readFrom overwrites every field from the
 * decoder and writeTo emits them. dump and toString render the record as text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//匿名充值记录信息
public class AnonymousRechargeRecord {
     public BigInteger uid;
     public BigInteger rechargeId;
     public BigInteger fromOs;
     /**
      * Sent as an integer rather than a boolean, so whatever number the decoder reads is stored
      * here as it is.
      */
     public BigInteger isAnonymous; //是否是匿名用户
    
    public AnonymousRechargeRecord () {
    }

    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        int _$size_log_ = _istream.beginSequence();
        uid = _istream.readInteger();
        rechargeId = _istream.readInteger();
        fromOs = _istream.readInteger();
        isAnonymous = _istream.readInteger();
        _istream.endSequence(_$size_log_);
    }

    /**
     * The write order must stay the same as readFrom's, so that a record written here decodes into
     * the same four fields.
     */
    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(uid);
        _ostream.writeInteger(rechargeId);
        _ostream.writeInteger(fromOs);
        _ostream.writeInteger(isAnonymous);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    public void dump(PrintStream _out, int _level)
    {
        int _i;

        _out.println("{ -- SEQUENCE --");

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("uid = ");

        // dump calls toString on each field, so all four must be non-null before printing, or a
        // NullPointerException is thrown.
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

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("isanonymous = ");

        _out.print(isAnonymous.toString());

        // The last field ends with a bare newline instead of a comma. The closing brace is then
        // indented by _level alone.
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

/*
 * Pairs a uid with a fromOs integer and moves the pair through an ASN codec as a two-element
 * sequence, uid first. dump and toString render the pair as text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//用户uid及来源系统信息
public class UserOsInfo {
     public BigInteger uid;
     public BigInteger fromOs;
    
    public UserOsInfo () {
    }

    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        // Both integers are read between beginSequence and endSequence. The int that beginSequence
        // returns must be passed back to endSequence unchanged.
        int _$size_log_ = _istream.beginSequence();
        uid = _istream.readInteger();
        fromOs = _istream.readInteger();
        _istream.endSequence(_$size_log_);
    }

    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(uid);
        _ostream.writeInteger(fromOs);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * For uid 8 and fromOs 2 at _level 0, the output is "{ -- SEQUENCE --", "  uid = 8,", "
     * fromos = 2" and "}", with no newline after the brace.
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

        // dump writes into p, which wraps the byte buffer o. o is read only after close, so
        // nothing printed is left behind.
        dump(p);

        p.close();

        return o.toString();
    }
}

/*
 * Encodes and decodes a result code, a message and a nested product list as one ASN sequence, and
 * prints them as indented text. The nested list handles its own encoding inside this sequence,
 * after the two scalar fields.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RechargeRatioResponse2
{
    public BigInteger retCode;
    public byte[]     retMsg;
    public CoinProductList rechargeRatioList = new CoinProductList();

    public RechargeRatioResponse2()
    {
    }

    /**
     * rechargeRatioList is decoded into the object created with this instance, after retCode and
     * retMsg, in the same order that writeTo uses.
     */
    public void readFrom( com.asn.codec.AsnDecoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

         retCode = _os.readInteger();

         retMsg = _os.readOctetString();

        rechargeRatioList.decode( _os );
        _os.endSequence(_pos_);
    }

    public void writeTo( com.asn.codec.AsnEncoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

        _os.writeInteger( retCode );

        _os.writeOctetString( retMsg );

        rechargeRatioList.encode( _os );
        _os.endSequence(_pos_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * The nested list is the last field, so it is followed by a plain newline instead of a comma.
     * It is dumped at level + 2 so that it nests one step deeper.
     */
    public void dump(PrintStream _out, int level)
    {
        int i;
        _out.println("{ -- SEQUENCE --");
        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("retcode = ");
        _out.print(retCode.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("retmsg = ");
        _out.print(ByteFormat.toDisplayString(retMsg));
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("rechargeratiolist = ");
        rechargeRatioList.dump(_out, level + 2);
        _out.println();

        for (i = 0; i < level; i++) _out.print(' ');
        _out.print('}');
    }

    @Override
    public String toString()
    {
        // Buffers dump output in memory and returns it as a String after closing the PrintStream
        // to flush it.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        dump(ps);
        ps.close();
        return os.toString();
    }
}

/*
 * Carries a result code, a message and a nested relation record, and encodes or decodes them as
 * one ASN sequence. The nested record is written and read by its own methods inside this sequence,
 * after the two scalar fields. dump and toString give an indented text view.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RelationshipResponse
{
    public BigInteger retCode;
    public byte[]     retMsg;
    public UserRelation   relationship = new UserRelation();

    public RelationshipResponse()
    {
    }

    /**
     * relationship is decoded into the existing instance, after retCode and retMsg, which matches
     * the order writeTo uses.
     */
    public void readFrom( com.asn.codec.AsnDecoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

         retCode = _os.readInteger();

         retMsg = _os.readOctetString();

        relationship.decode( _os );
        _os.endSequence(_pos_);
    }

    public void writeTo( com.asn.codec.AsnEncoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

        _os.writeInteger( retCode );

        _os.writeOctetString( retMsg );

        relationship.encode( _os );
        _os.endSequence(_pos_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * The nested record is printed at level + 2 by printIndented. Being the last field, it gets a
     * plain newline rather than a comma.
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
        _out.print("relationship = ");
        relationship.printIndented(_out, level + 2);
        _out.println();

        for (i = 0; i < level; i++) _out.print(' ');
        _out.print('}');
    }

    @Override
    public String toString()
    {
        // Captures the level-0 dump in memory and returns it as a String.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        dump(ps);
        ps.close();
        return os.toString();
    }
};

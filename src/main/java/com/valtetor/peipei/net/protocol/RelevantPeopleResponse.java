/*
 * Encodes and decodes a result code, a message, a type, a total, a nested record list and an end
 * flag as one ASN sequence. readFrom and writeTo keep the same field order, with the list between
 * total and isEnd. dump prints an indented text block, and toString returns it as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RelevantPeopleResponse
{
    /**操作结果 */
    public BigInteger retCode;
    /**错误描述 */
    public byte[]     retMsg;
    public BigInteger type;
    public BigInteger total;
    public RecordList3    relevantPeopleList = new RecordList3();
    public BigInteger isEnd;

    public RelevantPeopleResponse()
    {
    }

    /**
     * Reads the four scalar fields, then decodes the list into the instance created with this
     * object, then reads isEnd. The value from beginSequence closes the sequence only after isEnd.
     */
    public void readFrom( com.asn.codec.AsnDecoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

         retCode = _os.readInteger();

         retMsg = _os.readOctetString();

         type = _os.readInteger();

         total = _os.readInteger();

        relevantPeopleList.decode( _os );

         isEnd = _os.readInteger();
        _os.endSequence(_pos_);
    }

    /**
     * The list is encoded in place between total and isEnd; moving it would misalign isEnd for any
     * reader.
     */
    public void writeTo( com.asn.codec.AsnEncoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

        _os.writeInteger( retCode );

        _os.writeOctetString( retMsg );

        _os.writeInteger( type );

        _os.writeInteger( total );

        relevantPeopleList.encode( _os );

        _os.writeInteger( isEnd );
        _os.endSequence(_pos_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * Field lines use level + 2 spaces. The nested list is printed by its print method at level +
     * 2 and followed by a comma, because isEnd comes after it. All five BigInteger fields must be
     * non-null for their toString calls.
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
        _out.print("type = ");
        _out.print(type.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("total = ");
        _out.print(total.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("relevantpeoplelist = ");
        relevantPeopleList.print(_out, level + 2);
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("isend = ");
        _out.print(isEnd.toString());
        _out.println();

        for (i = 0; i < level; i++) _out.print(' ');
        _out.print('}');
    }

    @Override
    public String toString()
    {
        // Writes the level-0 dump into a buffer and returns the buffer as a String.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        dump(ps);
        ps.close();
        return os.toString();
    }
}

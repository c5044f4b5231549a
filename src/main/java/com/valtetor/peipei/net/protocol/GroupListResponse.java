/*
 * Holds a result code, a message, a total, a nested group list and an end flag, and encodes or
 * decodes them as one ASN sequence. The nested list is written and read by its own encode and
 * decode methods, inside the outer sequence between total and isEnd. dump prints the block with
 * the list nested one level deeper, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GroupListResponse
{
    public BigInteger retCode;
    public byte[]     retMsg;
    /**总数 */
    public BigInteger total;
    /**分组列表 */
    public GroupInfoList  groupList = new GroupInfoList();
    public BigInteger isEnd;

    public GroupListResponse()
    {
    }

    /**
     * The nested list is decoded into the instance created with this object, so readFrom never
     * replaces the groupList reference. It must be read after total and before isEnd to match
     * writeTo.
     */
    public void readFrom( com.asn.codec.AsnDecoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

         retCode = _os.readInteger();

         retMsg = _os.readOctetString();

         total = _os.readInteger();

        groupList.decode( _os );

         isEnd = _os.readInteger();
        _os.endSequence(_pos_);
    }

    public void writeTo( com.asn.codec.AsnEncoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

        _os.writeInteger( retCode );

        _os.writeOctetString( retMsg );

        _os.writeInteger( total );

        groupList.encode( _os );

        _os.writeInteger( isEnd );
        _os.endSequence(_pos_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * The nested list prints through printIndented with level + 2, so its lines indent two spaces
     * more than this block's fields. A comma follows it because isEnd is printed after it.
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
        _out.print("total = ");
        _out.print(total.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("grouplist = ");
        groupList.printIndented(_out, level + 2);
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
        // Renders dump at level 0 into a String through an in-memory buffer.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        dump(ps);
        ps.close();
        return os.toString();
    }
}

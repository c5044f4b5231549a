/*
 * Moves a result code, a message, a total and one nested record between objects and an ASN
 * sequence, and prints them as indented text. readFrom and writeTo visit the fields in the same
 * order, with the nested record last, whose own decode and encode run inside this sequence.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RedPacketResponse2
{
    public BigInteger  retCode;
    public byte[]      retMsg;
    public BigInteger  total;
    /**红包内容 */
    public RedPacketInfo   redPacket = new RedPacketInfo();

    public RedPacketResponse2()
    {
    }

    /**
     * Reads the three scalar fields, then lets redPacket decode itself into the instance created
     * at construction. endSequence receives the value from beginSequence after that nested read.
     */
    public void readFrom( com.asn.codec.AsnDecoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

         retCode = _os.readInteger();

         retMsg = _os.readOctetString();

         total = _os.readInteger();

        redPacket.decode( _os );
        _os.endSequence(_pos_);
    }

    public void writeTo( com.asn.codec.AsnEncoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

        _os.writeInteger( retCode );

        _os.writeOctetString( retMsg );

        _os.writeInteger( total );

        redPacket.encode( _os );
        _os.endSequence(_pos_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * redPacket is printed through printIndented at level + 2 and is the final field, so it ends
     * with a newline and no comma. retCode and total must be non-null because toString is called
     * on them.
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
        _out.print("redpacket = ");
        redPacket.printIndented(_out, level + 2);
        _out.println();

        for (i = 0; i < level; i++) _out.print(' ');
        _out.print('}');
    }

    @Override
    public String toString()
    {
        // Returns the level-0 dump as a String.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        dump(ps);
        ps.close();
        return os.toString();
    }
}

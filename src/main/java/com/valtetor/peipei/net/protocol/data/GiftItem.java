/*
 * Describes one gift sent in a room and converts it to and from an ASN.1 SEQUENCE. The SEQUENCE
 * starts with a nested GiftInfo and continues with the room id, count, sender uid, nick and sex.
 * The nested GiftInfo is encoded as its own inner SEQUENCE through its decode and encode, and
 * printIndented nests its text at indent i + 2 before listing the remaining fields.
 */
package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * One gift sent in a room: the gift, room, count and sender.
 */
public class GiftItem
{
    /**
     * giftInfo comes from the constructor; if it is replaced with null, decode, encode and
     * printIndented throw NullPointerException.
     */
    public GiftInfo giftInfo;
    public BigInteger roomId;
    public BigInteger count;
    public BigInteger fromUid;
    public byte[] nick;
    public BigInteger sex;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public GiftItem()
    {
        giftInfo = new GiftInfo();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // The nested GiftInfo is read first, matching encode; moving it would shift every later
        // field on the wire.
        giftInfo.decode(decoder);
        roomId = decoder.readInteger();
        // count is kept as read, so zero or negative values are not changed.
        count = decoder.readInteger();
        fromUid = decoder.readInteger();
        nick = decoder.readOctetString();
        sex = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        giftInfo.encode(encoder);
        encoder.writeInteger(roomId);
        encoder.writeInteger(count);
        encoder.writeInteger(fromUid);
        encoder.writeOctetString(nick);
        encoder.writeInteger(sex);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("giftinfo = ");
        // At i = 0 the gift prints at indent 2, so its fields sit at four spaces and its brace at
        // two, and the comma added here follows that brace.
        giftInfo.printIndented(printstream, i + 2);
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("roomid = ");
        printstream.print(roomId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("count = ");
        printstream.print(count.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fromuid = ");
        printstream.print(fromUid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("nick = ");
        printstream.print(ByteFormat.format(nick));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("sex = ");
        printstream.print(sex.toString());
        // sex is the last member, so it takes a bare newline; every numeric field must be set
        // before printing, because toString is called on each.
        printstream.println();
        for (int j = 0; j < i; j++)
        {
            printstream.print(' ');
        }
        printstream.print('}');
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Describes one chat message sent from one user to another and converts it to and from an ASN.1
 * SEQUENCE of ten members. Seven are integers or octet strings about the sender and receiver,
 * followed by a burn id, a local id and an AlbumInfo2 item. decode and encode walk the members in
 * one fixed order with the item last, and the item is handled through its own read and write
 * methods. printIndented lists the same members and nests the item at indent i + 2.
 */
package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import com.valtetor.peipei.net.protocol.AlbumInfo2;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * One chat message sent to another user: sender, receiver, burn id, local id and the message item.
 */
public class ChatSendRequest
{
    public BigInteger fromUid;
    public BigInteger toUid;
    public BigInteger chatMode;
    public byte[] fromNick;
    public byte[] toNick;
    public BigInteger fromSex;
    public BigInteger toSex;
    /**
     * Like the two nicks, burnId is raw bytes and is printed through ByteFormat.format.
     */
    public byte[] burnId;
    public BigInteger localId;
    /**
     * The constructor creates the item once and read fills it in place; if the field is set to
     * null, decode and encode throw NullPointerException.
     */
    public AlbumInfo2 item;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public ChatSendRequest()
    {
        item = new AlbumInfo2();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The wire order is fromUid, toUid, chatMode, fromNick, toNick, fromSex, toSex, burnId,
        // localId, item, and encode writes the same order; swapping two members of the same type
        // would misplace their values without raising any error.
        int i = decoder.beginSequence();
        fromUid = decoder.readInteger();
        toUid = decoder.readInteger();
        chatMode = decoder.readInteger();
        fromNick = decoder.readOctetString();
        toNick = decoder.readOctetString();
        fromSex = decoder.readInteger();
        toSex = decoder.readInteger();
        burnId = decoder.readOctetString();
        localId = decoder.readInteger();
        // The item uses read and write rather than decode and encode, and it is the last member,
        // so it is consumed just before endSequence.
        item.read(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(fromUid);
        encoder.writeInteger(toUid);
        encoder.writeInteger(chatMode);
        encoder.writeOctetString(fromNick);
        encoder.writeOctetString(toNick);
        encoder.writeInteger(fromSex);
        encoder.writeInteger(toSex);
        encoder.writeOctetString(burnId);
        encoder.writeInteger(localId);
        // Writing the item last keeps encode in step with decode.
        item.write(encoder);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fromuid = ");
        // Every BigInteger field must be set before printing, because toString is called on each.
        printstream.print(fromUid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("touid = ");
        printstream.print(toUid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("chatmode = ");
        printstream.print(chatMode.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fromnick = ");
        printstream.print(ByteFormat.format(fromNick));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("tonick = ");
        printstream.print(ByteFormat.format(toNick));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fromsex = ");
        printstream.print(fromSex.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("tosex = ");
        printstream.print(toSex.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("burnid = ");
        printstream.print(ByteFormat.format(burnId));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("localid = ");
        printstream.print(localId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("item = ");
        // The item prints itself through printIndented at indent i + 2, and since it is the last
        // member it is followed by a bare newline.
        item.printIndented(printstream, i + 2);
        printstream.println();
        for (int j = 0; j < i; j++)
        {
            printstream.print(' ');
        }
        // At indent 0 the text starts with "{ -- SEQUENCE --", lists "  fromuid = ...," down to "
        // item = ...", and ends with "}" with no newline after it.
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

/*
 * Carries the header of a pushed chat message and converts it to and from an ASN.1 SEQUENCE of
 * eight fields: six integers and two octet strings. decode reads them in the same order that
 * encode writes them. printIndented lists them one per line at indent i + 2 and shows the octet
 * strings through ByteFormat.format instead of as text.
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
 * Header of a pushed chat message: mode, sender, names, room and message id.
 */
public class ChatHead
{
    /**
     * printIndented needs every BigInteger field set, since it calls toString on each; they stay
     * null until decode or the caller fills them.
     */
    public BigInteger chatMode;
    public BigInteger sex;
    /**
     * nick and receiveName hold raw bytes as read; no character set is applied to them in this
     * class.
     */
    public byte[] nick;
    public byte[] receiveName;
    public BigInteger uid;
    public BigInteger roomId;
    public BigInteger msgIdPrefix;
    public BigInteger msgIdSuffix;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The order must match encode exactly: chatMode, sex, nick, receiveName, uid, roomId,
        // msgIdPrefix, msgIdSuffix. If two integers were swapped, decoding would still succeed but
        // the values would land in the wrong fields.
        int i = decoder.beginSequence();
        chatMode = decoder.readInteger();
        sex = decoder.readInteger();
        nick = decoder.readOctetString();
        receiveName = decoder.readOctetString();
        uid = decoder.readInteger();
        roomId = decoder.readInteger();
        // The message id arrives as two integers, msgIdPrefix then msgIdSuffix, and the code keeps
        // and prints them separately.
        msgIdPrefix = decoder.readInteger();
        msgIdSuffix = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // The value returned by beginSequence is passed to endSequence at the end, which closes
        // this same SEQUENCE.
        int i = encoder.beginSequence();
        encoder.writeInteger(chatMode);
        encoder.writeInteger(sex);
        encoder.writeOctetString(nick);
        encoder.writeOctetString(receiveName);
        encoder.writeInteger(uid);
        encoder.writeInteger(roomId);
        encoder.writeInteger(msgIdPrefix);
        encoder.writeInteger(msgIdSuffix);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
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
        printstream.print("sex = ");
        printstream.print(sex.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("nick = ");
        // Octet strings go through ByteFormat.format rather than being printed directly, so their
        // bytes appear in that display form.
        printstream.print(ByteFormat.format(nick));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("receivename = ");
        printstream.print(ByteFormat.format(receiveName));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("uid = ");
        printstream.print(uid.toString());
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
        printstream.print("msgidprefix = ");
        printstream.print(msgIdPrefix.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("msgidsuffix = ");
        printstream.print(msgIdSuffix.toString());
        // Every earlier field ends with a comma, but this one ends with a bare newline, and the
        // closing brace at indent i has no newline after it; at i = 0 with a suffix of 7 the text
        // ends with "  msgidsuffix = 7" and then "}".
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

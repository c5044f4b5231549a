/*
 * Holds the reply to the chat login and converts it to and from an ASN.1 SEQUENCE of four parts: a
 * result code, a UserInfo, a ChatRoomInfo and a room id. decode and encode walk the parts in the
 * same order and nest the two inner structures as their own encodings. printIndented renders the
 * parts in that same order as indented text, for logs and toString.
 */
package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.net.protocol.UserInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to the chat login: result code, the user's info and the chat room joined.
 */
public class ChatAckResponse
{
    public BigInteger retCode;
    public UserInfo userInfo;
    public ChatRoomInfo room;
    public BigInteger roomId;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public ChatAckResponse()
    {
        userInfo = new UserInfo();
        room = new ChatRoomInfo();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Fields are read in wire order, so decode and encode must keep this exact order or the
        // two sides will disagree about which value is which.
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        // The nested objects come from the constructor; if either field is set to null, decode and
        // encode throw NullPointerException.
        userInfo.decode(decoder);
        room.decode(decoder);
        roomId = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        userInfo.encode(encoder);
        room.encode(encoder);
        encoder.writeInteger(roomId);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("retcode = ");
        // retCode and roomId must be set before printing, because toString is called on each.
        printstream.print(retCode.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("userinfo = ");
        // UserInfo is printed through its dump method, while ChatRoomInfo uses printIndented; both
        // receive indent i + 2.
        userInfo.dump(printstream, i + 2);
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("room = ");
        // At indent i + 2 the room's closing brace lines up with the field names above it.
        room.printIndented(printstream, i + 2);
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("roomid = ");
        printstream.print(roomId.toString());
        // The last field takes a bare newline instead of a comma.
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

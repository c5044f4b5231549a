/*
 * Encodes and decodes a four-member sequence: three integers, uid, roomId and toId, followed by
 * the message bytes. The sequence carries no field names, so decode and encode must keep the same
 * member order. printIndented writes one labelled line per member, and toString captures that
 * output.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * A message left on an order: the sender, the room (skill) and the receiver, and the text.
 */
public class LeaveMessageReq
{
    public BigInteger uid;
    public BigInteger roomId;
    public BigInteger toId;
    public byte[] message;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // The three ids are all integers, so swapping two readInteger lines would still decode but
        // would silently put ids in the wrong fields.
        uid = decoder.readInteger();
        roomId = decoder.readInteger();
        toId = decoder.readInteger();
        message = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(uid);
        encoder.writeInteger(roomId);
        encoder.writeInteger(toId);
        encoder.writeOctetString(message);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("uid = ");
        // Each BigInteger is dereferenced here, so printing before the fields are set throws
        // NullPointerException.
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
        printstream.print("toid = ");
        printstream.print(toId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("message = ");
        printstream.print(ByteFormat.format(message));
        // The last member ends with a bare newline instead of a comma, which closes the member
        // list.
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
        // Prints at indent 0 into a buffer; close flushes the PrintStream before the bytes are
        // turned into a String.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

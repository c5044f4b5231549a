/*
 * Encodes a remove request made of packetId, type and userId as one ASN sequence and decodes it
 * back in the same order. printIndented renders the three values as an indented block, and
 * toString returns that block at indent 0.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Remove request for a red packet.
 */
public class RemoveReq
{
    /**
     * All three values are BigInteger and must be set before encode or printing.
     */
    public BigInteger packetId;
    public BigInteger type;
    public BigInteger userId;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The order packetId, type, userId must match encode, since the values are read purely by
        // position.
        int i = decoder.beginSequence();
        packetId = decoder.readInteger();
        type = decoder.readInteger();
        userId = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(packetId);
        encoder.writeInteger(type);
        encoder.writeInteger(userId);
        encoder.endSequence(i);
    }

    /**
     * With i = 2, fields are indented four spaces and the closing brace two. Nothing follows the
     * brace, so a caller can append a comma or newline.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("packetid = ");
        printstream.print(packetId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("type = ");
        printstream.print(type.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("userid = ");
        printstream.print(userId.toString());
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
        // close flushes the stream into the buffer before its contents become a string in the
        // default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

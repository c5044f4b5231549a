/*
 * Holds a mark-as-read request of three integers and one byte string and moves it to and from an
 * ASN sequence. decode and encode handle the fields in one fixed order: type, uid, time, extra.
 * printIndented renders the same fields as an indented text block, and toString captures that
 * block at indent 0 as a String. decode overwrites every field; encode and the printers read the
 * fields as they stand.
 */
package com.valtetor.peipei.protocol.packet.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Mark-as-read request.
 */
public class MarkReadInfo
{
    public BigInteger type;
    public BigInteger uid;
    public BigInteger time;
    public byte[] extra;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The marker from beginSequence must be passed to endSequence, which closes the sequence
        // after the last field.
        int i = decoder.beginSequence();
        type = decoder.readInteger();
        uid = decoder.readInteger();
        time = decoder.readInteger();
        extra = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        // This must stay in the same order as decode; reordering one method without the other
        // makes encode's bytes decode into the wrong fields.
        encoder.writeInteger(type);
        encoder.writeInteger(uid);
        encoder.writeInteger(time);
        encoder.writeOctetString(extra);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        // Field lines get i + 2 spaces and the closing brace gets i, so with i = 4 each field line
        // starts with 6 spaces and the brace with 4. The opening line gets no indent because the
        // caller has already placed it.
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
        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("time = ");
        printstream.print(time.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("extra = ");
        printstream.print(ByteFormat.format(extra));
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
        // Closing the PrintStream flushes it before the buffer is read.
        // ByteArrayOutputStream.toString decodes the bytes with the platform default charset.
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Carries an octet-string payload followed by two integers through the ASN.1 codec in one
 * SEQUENCE, with decode and encode sharing the field order. printIndented shows the payload
 * through ByteFormat.format and the integers through toString, one per line at indent i + 2.
 * toString renders at indent 0.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request body acknowledging a message by id.
 */
public class AckBody
{
    public byte[] payload;
    public BigInteger ackId;
    public BigInteger flags;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        payload = decoder.readOctetString();
        // ackId and flags are both integers, so their order alone tells them apart, and it must
        // stay the same as in encode.
        ackId = decoder.readInteger();
        flags = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeOctetString(payload);
        encoder.writeInteger(ackId);
        encoder.writeInteger(flags);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("payload = ");
        printstream.print(ByteFormat.format(payload));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("ackid = ");
        // ackId and flags are dereferenced when printed, so both must be set before printIndented
        // or toString runs.
        printstream.print(ackId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("flags = ");
        printstream.print(flags.toString());
        printstream.println();
        for (int j = 0; j < i; j++)
        {
            printstream.print(' ');
        }
        // The brace sits at indent i with no newline after it, so a caller that nests this dump
        // ends the line itself.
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

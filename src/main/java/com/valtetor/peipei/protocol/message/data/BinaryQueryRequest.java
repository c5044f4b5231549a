/*
 * Carries a pair of integers as one encoded sequence, first before second. decode fills the public
 * fields from a decoder, encode writes them in the same order, and printIndented, also used by
 * toString, produces a readable dump.
 */
package com.valtetor.peipei.protocol.message.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Query with two integers.
 */
public class BinaryQueryRequest
{
    public BigInteger first;
    public BigInteger second;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // Reading order must match the order encode writes, or the two values swap fields.
        first = decoder.readInteger();
        second = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(first);
        encoder.writeInteger(second);
        encoder.endSequence(i);
    }

    /**
     * With i = 4 the field lines start with six spaces and the closing brace with four; a null
     * first or second throws NullPointerException.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("first = ");
        printstream.print(first.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("second = ");
        printstream.print(second.toString());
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
        // Closing the PrintStream flushes it before the buffer is converted with the platform
        // default charset.
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

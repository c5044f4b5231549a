/*
 * Holds a name byte array and a seq integer as one ASN SEQUENCE, with name first. decode and
 * encode keep that order, printIndented renders both fields, and toString reuses it at indent
 * zero.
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
 * Request body that sets the user's name.
 */
public class NameBody
{
    public byte[] name;
    public BigInteger seq;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The octet string comes before the integer. The reads must keep that order to match what
        // encode writes.
        int i = decoder.beginSequence();
        name = decoder.readOctetString();
        seq = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        // Written in the same order decode reads: name bytes, then the seq integer.
        encoder.writeOctetString(name);
        encoder.writeInteger(seq);
        encoder.endSequence(i);
    }

    /**
     * With i = 0 and seq 12 this prints "{ -- SEQUENCE --", "  name = " plus
     * ByteFormat.format(name) and a comma, then "  seq = 12" and "}". Field lines use i + 2 spaces
     * and the brace uses i, with no newline after it.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("name = ");
        printstream.print(ByteFormat.format(name));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("seq = ");
        printstream.print(seq.toString());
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
        // Closing the PrintStream flushes the rendered text into the buffer before it is read back
        // as a String.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Holds two integers, lid and lskey, as one ASN SEQUENCE, with lid first. decode and encode share
 * that order, printIndented renders both as indented lines, and toString reuses it at indent zero.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Notification parameters.
 */
public class NotifyParam
{
    public BigInteger lid;
    public BigInteger lskey;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // lid is read before lskey. Both are integers, so swapping the reads would exchange the
        // values without error.
        int i = decoder.beginSequence();
        lid = decoder.readInteger();
        lskey = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        // Mirrors the decode order so the receiver assigns each integer to the right field.
        encoder.writeInteger(lid);
        encoder.writeInteger(lskey);
        encoder.endSequence(i);
    }

    /**
     * With i = 0, lid 7 and lskey 42 this prints "{ -- SEQUENCE --", "  lid = 7,", "  lskey = 42"
     * and "}". No newline follows the brace, and a null field throws NullPointerException.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("lid = ");
        printstream.print(lid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("lskey = ");
        printstream.print(lskey.toString());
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
        // Closing the stream flushes it, so the buffer holds the complete text before conversion
        // in the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Holds three integers, amid, refPulse and pid, and moves them between objects and an ASN SEQUENCE
 * through AsnDecoder and AsnEncoder. decode and encode walk the fields in one fixed order, and
 * that order is the wire layout, so the two must change together. printIndented renders the same
 * fields as indented text, and toString reuses it at indent zero.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Counter request parameters.
 */
public class CounterParam
{
    public BigInteger amid;
    public BigInteger refPulse;
    public BigInteger pid;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The value returned by beginSequence identifies the open SEQUENCE and has to be handed
        // back to the matching endSequence once all three integers are read.
        int i = decoder.beginSequence();
        amid = decoder.readInteger();
        refPulse = decoder.readInteger();
        pid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(amid);
        encoder.writeInteger(refPulse);
        encoder.writeInteger(pid);
        encoder.endSequence(i);
    }

    /**
     * With i = 0 and values 5, 7 and 9 this prints "{ -- SEQUENCE --", then "  amid = 5,", "
     * refpulse = 7," and "  pid = 9", then "}" at column 0 with no newline after it. The opening
     * line gets no indent, so the caller places it. A null field makes its toString call throw
     * NullPointerException.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("amid = ");
        printstream.print(amid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("refpulse = ");
        printstream.print(refPulse.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("pid = ");
        printstream.print(pid.toString());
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
        // Collects the printIndented text in memory. Closing the PrintStream flushes it before the
        // bytes become a String in the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

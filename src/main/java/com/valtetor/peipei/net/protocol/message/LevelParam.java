/*
 * Holds five integers, level, exp, wealthLevel, wealthExp and charmExp, as one ASN SEQUENCE.
 * decode, encode and printIndented all walk them in that order, and the order is the wire layout.
 * A sender and receiver that disagree on it would exchange values without any error. toString
 * returns the printIndented text at indent zero.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Level and experience update parameters.
 */
public class LevelParam
{
    public BigInteger level;
    public BigInteger exp;
    public BigInteger wealthLevel;
    public BigInteger wealthExp;
    public BigInteger charmExp;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // All five values are integers, so only their order distinguishes them. Reordering these
        // reads would assign, for example, exp to level with no decoding failure.
        int i = decoder.beginSequence();
        level = decoder.readInteger();
        exp = decoder.readInteger();
        wealthLevel = decoder.readInteger();
        wealthExp = decoder.readInteger();
        charmExp = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Must mirror the decode order exactly, for the same reason: the five integers carry no
        // labels on the wire.
        int i = encoder.beginSequence();
        encoder.writeInteger(level);
        encoder.writeInteger(exp);
        encoder.writeInteger(wealthLevel);
        encoder.writeInteger(wealthExp);
        encoder.writeInteger(charmExp);
        encoder.endSequence(i);
    }

    /**
     * Field lines are indented by i + 2 spaces and the closing brace by i. With i = 0 and level 4,
     * the second line is "  level = 4,". Labels are lowercase, so wealthLevel prints as
     * "wealthlevel". charmExp, the last field, has no trailing comma, and no newline follows the
     * brace.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("level = ");
        printstream.print(level.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("exp = ");
        printstream.print(exp.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("wealthlevel = ");
        printstream.print(wealthLevel.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("wealthexp = ");
        printstream.print(wealthExp.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("charmexp = ");
        printstream.print(charmExp.toString());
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
        // Closing the PrintStream flushes it, after which the buffer is turned into a String using
        // the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

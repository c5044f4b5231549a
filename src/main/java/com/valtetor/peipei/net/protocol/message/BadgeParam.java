/*
 * Moves three integers, badge id, level and action, through the ASN.1 codec inside one SEQUENCE.
 * decode replaces them in wire order and encode writes them in the same order. printIndented
 * prints one per line at indent i + 2 with commas between them, and toString renders at indent 0.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Badge update parameters.
 */
public class BadgeParam
{
    public BigInteger badgeId;
    public BigInteger badgeLevel;
    public BigInteger badgeAction;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // The three values share one wire type, so any change to this order must be mirrored in
        // encode, or values land in the wrong fields.
        badgeId = decoder.readInteger();
        badgeLevel = decoder.readInteger();
        badgeAction = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(badgeId);
        encoder.writeInteger(badgeLevel);
        encoder.writeInteger(badgeAction);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("badgeid = ");
        // Each field is dereferenced while printing, so all three must be set first. At indent 0
        // the field lines begin with two spaces and the brace sits at column 0.
        printstream.print(badgeId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("badgelevel = ");
        printstream.print(badgeLevel.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("badgeaction = ");
        printstream.print(badgeAction.toString());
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

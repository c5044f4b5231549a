/*
 * Carries two integers, scope and refUid, as one ASN sequence, encoding and decoding them in that
 * order. printIndented renders them as an indented text block, and toString captures that block at
 * indent 0.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Profile request parameters.
 */
public class ProfileParam
{
    public BigInteger scope;
    public BigInteger refUid;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The marker from beginSequence must go back to endSequence, and scope has to be read
        // before refUid to mirror encode.
        int i = decoder.beginSequence();
        scope = decoder.readInteger();
        refUid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(scope);
        encoder.writeInteger(refUid);
        encoder.endSequence(i);
    }

    /**
     * For i = 0 this prints "{ -- SEQUENCE --", then two field lines indented by two spaces, then
     * "}" at column 0 with no trailing newline. scope and refUid must be set, since toString on a
     * null field throws.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("scope = ");
        printstream.print(scope.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("refuid = ");
        printstream.print(refUid.toString());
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
        // Closing the PrintStream flushes it, so the byte buffer holds the whole dump.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

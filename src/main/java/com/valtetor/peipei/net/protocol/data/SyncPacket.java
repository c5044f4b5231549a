/*
 * Handles an ASN.1 SEQUENCE with no content. decode and encode only open and close it with the
 * same marker and keep no state. printIndented renders it as an empty SEQUENCE, and toString does
 * so at indent 0.
 */
package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Server request to resynchronise, answered with a user info request.
 */
public class SyncPacket
{
    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // No element is read before endSequence, matching encode, which writes none.
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        // The brace follows on its own line at column i.
        printstream.println("{ -- SEQUENCE --");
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

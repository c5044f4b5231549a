/*
 * Holds three integers that travel as one ASN SEQUENCE and converts them both ways. decode fills
 * the fields from an AsnDecoder, encode writes them to an AsnEncoder, and printIndented renders
 * them as readable text, which toString reuses. The order pulse, status, tag is the wire order in
 * both directions, so the two codec methods must change together.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Status update parameters.
 */
public class StatusParam
{
    public BigInteger pulse;
    public BigInteger status;
    public BigInteger tag;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The handle from beginSequence is passed back to endSequence so that the decoder closes
        // this same SEQUENCE.
        int i = decoder.beginSequence();
        pulse = decoder.readInteger();
        status = decoder.readInteger();
        tag = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(pulse);
        encoder.writeInteger(status);
        encoder.writeInteger(tag);
        encoder.endSequence(i);
    }

    /**
     * The opening line has no leading spaces because the caller has already placed the cursor.
     * Fields go at indent i + 2 and the closing brace at indent i, with no newline after it, so
     * with i = 4 the fields start after 6 spaces. Every field is dereferenced, so all three must
     * be set before printing.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("pulse = ");
        printstream.print(pulse.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("status = ");
        printstream.print(status.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("tag = ");
        printstream.print(tag.toString());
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
        // Renders at indent 0 into a memory buffer. Closing the PrintStream flushes it before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

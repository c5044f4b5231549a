/*
 * Holds a reply of two integers, result and count, encoded as one ASN SEQUENCE. decode and encode
 * read and write them in that order, and printIndented gives the text form that toString wraps.
 */
package com.valtetor.peipei.protocol.asn.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to a count query between two users: result code and the count.
 */
public class CountResponse
{
    public BigInteger result;
    public BigInteger count;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The handle from beginSequence is returned to endSequence to close this SEQUENCE after
        // count.
        int i = decoder.beginSequence();
        result = decoder.readInteger();
        count = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(result);
        encoder.writeInteger(count);
        encoder.endSequence(i);
    }

    /**
     * Both fields go at indent i + 2, with a comma after result only. The brace goes at indent i
     * with no newline, so a parent printer can add its own separator. Both fields must be
     * non-null, since toString is called on each.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("result = ");
        printstream.print(result.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("count = ");
        printstream.print(count.toString());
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
        // Renders at indent 0 into memory. The PrintStream is closed to flush it before the buffer
        // is read.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

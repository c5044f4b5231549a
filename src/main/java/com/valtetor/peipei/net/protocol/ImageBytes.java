/*
 * Wraps one octet string in an ASN sequence so the data can be decoded, re-encoded or printed.
 * decode and encode each handle that single member between beginSequence and endSequence.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Image data answered for an image, photo or head picture fetch.
 */
public class ImageBytes
{
    /**
     * Holds the octet string decode last read; encode writes this array as the sequence's only
     * member.
     */
    public byte[] bytes;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        bytes = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeOctetString(bytes);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("bytes = ");
        // With i = 0 this line is indented two spaces and the closing brace sits at column zero.
        printstream.print(ByteFormat.format(bytes));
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
        // Prints at indent 0 into an in-memory buffer; closing the PrintStream flushes it before
        // the bytes become a String in the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

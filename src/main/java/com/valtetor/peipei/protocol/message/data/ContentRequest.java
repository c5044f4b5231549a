/*
 * Wraps a single octet string in a sequence so the content can be decoded from or encoded to the
 * codec and printed for debugging.
 */
package com.valtetor.peipei.protocol.message.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Request carrying a content string.
 */
public class ContentRequest
{
    public byte[] content;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // The field is replaced by the array the decoder returns, and any earlier array is no
        // longer referenced here.
        content = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeOctetString(content);
        encoder.endSequence(i);
    }

    /**
     * With one field there is no comma: its line ends after the formatted bytes, and the brace
     * then follows at i spaces.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("content = ");
        printstream.print(ByteFormat.format(content));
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
        // Close before reading the buffer so everything printed is flushed into it.
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

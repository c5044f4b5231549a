/*
 * Packs a search request of four integers, ownerId, clientVersion, keyword and pageIndex, into one
 * ASN sequence and reads it back in that order. keyword is an integer here, not text, so it is
 * printed with BigInteger.toString. printIndented formats the block for logs, and toString wraps
 * it at indent 0.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Search request by keyword.
 */
public class SearchReq
{
    /**
     * No field has a default, so every field must be set before encode or printing.
     */
    public BigInteger ownerId;
    public BigInteger clientVersion;
    public BigInteger keyword;
    public BigInteger pageIndex;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Reads must follow encode's order exactly. All four values are positional integers, so a
        // swap changes their meaning without changing the types read.
        int i = decoder.beginSequence();
        ownerId = decoder.readInteger();
        clientVersion = decoder.readInteger();
        keyword = decoder.readInteger();
        pageIndex = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(ownerId);
        encoder.writeInteger(clientVersion);
        encoder.writeInteger(keyword);
        encoder.writeInteger(pageIndex);
        encoder.endSequence(i);
    }

    /**
     * Field lines use i + 2 spaces and the brace i spaces. The last field, pageIndex, ends with a
     * newline instead of a comma.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("ownerid = ");
        printstream.print(ownerId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("clientversion = ");
        printstream.print(clientVersion.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("keyword = ");
        printstream.print(keyword.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("pageindex = ");
        printstream.print(pageIndex.toString());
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
        // close flushes the stream before the buffer is read.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Carries a card query as one ASN sequence of five members: id, keyword, type, page and size, in
 * that order. decode and encode walk the members in that same order between a beginSequence and an
 * endSequence call. If one method changes without the other, a message written by one side no
 * longer reads back on the other. printIndented renders the fields as an indented text block, and
 * toString runs it at indent 0 into an in-memory buffer. The fields are public and unchecked, and
 * the printing methods call toString on each integer member, so every one must be set first.
 */
package com.valtetor.peipei.protocol.core.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Query for a page of red packet cards by id, keyword and type.
 */
public class CardQuery
{
    public BigInteger id;
    public byte[] keyword;
    public BigInteger type;
    public BigInteger page;
    public BigInteger size;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The value returned by beginSequence is kept and handed back to endSequence, which pairs
        // the two calls for this sequence.
        int i = decoder.beginSequence();
        id = decoder.readInteger();
        keyword = decoder.readOctetString();
        type = decoder.readInteger();
        page = decoder.readInteger();
        size = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(id);
        // keyword is the only octet string member; it goes second, between id and type, matching
        // the read order in decode.
        encoder.writeOctetString(keyword);
        encoder.writeInteger(type);
        encoder.writeInteger(page);
        encoder.writeInteger(size);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        // With i = 0 the output is the header, then each member on its own line indented 2 spaces
        // with a trailing comma except after size, then the closing brace at column 0 with no
        // newline after it, leaving the line open for the caller.
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("id = ");
        printstream.print(id.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("keyword = ");
        printstream.print(ByteFormat.format(keyword));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("type = ");
        printstream.print(type.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("page = ");
        printstream.print(page.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("size = ");
        printstream.print(size.toString());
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
        // Closing flushes the PrintStream, so the buffer holds all printed output before it is
        // turned into a string.
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

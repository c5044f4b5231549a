/*
 * Represents a feed post request as one ASN SEQUENCE that mixes byte strings, integers and a
 * nested TextFeedItemList. The wire order is text, items, title, count, offset, category, flags,
 * and decode, encode and printIndented all follow it. The list therefore sits between the two byte
 * strings, not at the end. The constructor creates the list because decode appends into the
 * existing instance instead of assigning a new one, and toString reuses printIndented at indent 0.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request body that posts a text feed.
 */
public class TextFeedBody
{
    public byte[] text;
    public TextFeedItemList items;
    public byte[] title;
    public BigInteger count;
    public BigInteger offset;
    public BigInteger category;
    public BigInteger flags;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public TextFeedBody()
    {
        items = new TextFeedItemList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        text = decoder.readOctetString();
        // TextFeedItemList.decode appends, so decoding twice into the same object keeps the first
        // batch of items ahead of the second.
        items.decode(decoder);
        title = decoder.readOctetString();
        count = decoder.readInteger();
        offset = decoder.readInteger();
        category = decoder.readInteger();
        flags = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Encoding mirrors decode element by element. Moving the list or the title would shift
        // every later field for the receiver.
        int i = encoder.beginSequence();
        encoder.writeOctetString(text);
        items.encode(encoder);
        encoder.writeOctetString(title);
        encoder.writeInteger(count);
        encoder.writeInteger(offset);
        encoder.writeInteger(category);
        encoder.writeInteger(flags);
        encoder.endSequence(i);
    }

    /**
     * The nested list begins on its label's line and is given indent i + 2, so its elements are
     * indented i + 4 and its closing brace i + 2. Byte strings go through ByteFormat.format. The
     * four integers must all be non-null, since toString is called on each.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("text = ");
        printstream.print(ByteFormat.format(text));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("items = ");
        items.printIndented(printstream, i + 2);
        // The list printer stops at its closing brace, so this println adds the comma that
        // separates it from title.
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("title = ");
        printstream.print(ByteFormat.format(title));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("count = ");
        printstream.print(count.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("offset = ");
        printstream.print(offset.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("category = ");
        printstream.print(category.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("flags = ");
        printstream.print(flags.toString());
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
        // Renders at indent 0 into a memory buffer. The PrintStream is closed to flush it before
        // the buffer is read back as a String.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

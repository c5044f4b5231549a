/*
 * Describes one item of a feed post as an ASN SEQUENCE of eight values: content, caption, width,
 * height, duration, url, extra and type. decode fills them from an AsnDecoder in that order, and
 * encode writes them in the same order. printIndented produces the readable form used both by
 * toString and by TextFeedItemList's printer. Byte strings and integers alternate, so a field
 * moved in one codec method but not the other misaligns every field after it.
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
 * One content item (text or media) of a feed post.
 */
public class TextFeedItem
{
    public byte[] content;
    public byte[] caption;
    public BigInteger width;
    public BigInteger height;
    public BigInteger duration;
    public byte[] url;
    public byte[] extra;
    public BigInteger type;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Opens the SEQUENCE. The returned handle closes it in endSequence after the eighth field.
        int i = decoder.beginSequence();
        content = decoder.readOctetString();
        caption = decoder.readOctetString();
        width = decoder.readInteger();
        height = decoder.readInteger();
        duration = decoder.readInteger();
        url = decoder.readOctetString();
        extra = decoder.readOctetString();
        // type is the last element, read after the byte strings url and extra.
        type = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Writes the same eight fields in decode's order inside one SEQUENCE.
        int i = encoder.beginSequence();
        encoder.writeOctetString(content);
        encoder.writeOctetString(caption);
        encoder.writeInteger(width);
        encoder.writeInteger(height);
        encoder.writeInteger(duration);
        encoder.writeOctetString(url);
        encoder.writeOctetString(extra);
        encoder.writeInteger(type);
        encoder.endSequence(i);
    }

    /**
     * Called at top level and by TextFeedItemList, which passes its own indent plus 2. With i = 2,
     * the fields print at 4 spaces and the brace at 2. The opening line is not indented because
     * the caller has already written the indentation. Byte fields use ByteFormat.format, and the
     * integer fields are dereferenced, so they must be set.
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
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("caption = ");
        printstream.print(ByteFormat.format(caption));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("width = ");
        printstream.print(width.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("height = ");
        printstream.print(height.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("duration = ");
        printstream.print(duration.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("url = ");
        printstream.print(ByteFormat.format(url));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("extra = ");
        printstream.print(ByteFormat.format(extra));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("type = ");
        printstream.print(type.toString());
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
        // Renders at indent 0 into memory. Closing the PrintStream flushes it before the buffer is
        // decoded with the default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

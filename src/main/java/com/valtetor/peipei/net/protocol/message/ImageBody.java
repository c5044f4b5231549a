/*
 * Posts an image item as one ASN SEQUENCE: id, flags, a nested TextFeedItem, a raw data byte array
 * and type, in that order. decode and encode follow the same order and delegate the nested item to
 * its own decode and encode. printIndented prints the nested item through its own printIndented,
 * and toString reuses printIndented at indent zero.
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
 * Request body that posts an image item.
 */
public class ImageBody
{
    public BigInteger id;
    public BigInteger flags;
    public TextFeedItem item;
    public byte[] data;
    public BigInteger type;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public ImageBody()
    {
        // decode never replaces item. It fills this same object in place, so item must exist
        // before decode runs and keeps its identity across repeated decodes.
        item = new TextFeedItem();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        id = decoder.readInteger();
        flags = decoder.readInteger();
        // The item is read between flags and data. Its own fields are consumed from the shared
        // decoder inside this outer sequence.
        item.decode(decoder);
        data = decoder.readOctetString();
        type = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(id);
        encoder.writeInteger(flags);
        // Writes the nested item at the same position decode expects it, between flags and data.
        item.encode(encoder);
        encoder.writeOctetString(data);
        encoder.writeInteger(type);
        encoder.endSequence(i);
    }

    /**
     * Field lines use i + 2 spaces and the closing brace uses i. For i = 0 the item label is at
     * column 2 and the item is printed with depth 2. data goes through ByteFormat.format, and
     * type, the last field, ends without a comma.
     */
    public void printIndented(PrintStream printstream, int i)
    {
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
        printstream.print("flags = ");
        printstream.print(flags.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("item = ");
        item.printIndented(printstream, i + 2);
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("data = ");
        // The byte array is formatted rather than printed directly, because printing the array
        // itself would show only its identity string.
        printstream.print(ByteFormat.format(data));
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
        // Prints at indent 0 into a buffer, closes the stream to flush it, and decodes the bytes
        // with the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Holds the reply to an info query as one ASN sequence: retCode, id, name and cover, where the
 * first two are integers and the last two are octet strings. decode fills the fields from a
 * decoder in that order, and encode writes them back the same way, so the two stay in step.
 * printIndented renders each member on its own indented line, and toString wraps that into a
 * string at indent 0.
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
 * Reply to an album info query: result code, album id, name and cover.
 */
public class InfoResult
{
    public BigInteger retCode;
    public BigInteger id;
    public byte[] name;
    public byte[] cover;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        // decode does not look at retCode before reading id, name and cover, so all four members
        // are always expected in the sequence.
        id = decoder.readInteger();
        name = decoder.readOctetString();
        cover = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        encoder.writeInteger(id);
        encoder.writeOctetString(name);
        encoder.writeOctetString(cover);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("retcode = ");
        printstream.print(retCode.toString());
        printstream.println(',');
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
        printstream.print("name = ");
        printstream.print(ByteFormat.format(name));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("cover = ");
        printstream.print(ByteFormat.format(cover));
        printstream.println();
        for (int j = 0; j < i; j++)
        {
            printstream.print(' ');
        }
        // The closing brace gets only i spaces, one level out from the members, and no newline, so
        // an enclosing printer can continue on the same line.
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

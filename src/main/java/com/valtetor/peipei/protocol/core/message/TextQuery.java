/*
 * Carries a text query as one ASN sequence of five integers: uid, start, state, size and kind.
 * decode fills the fields in that order and encode writes them in the same order, so the two
 * methods change together. printIndented renders every member on its own line under an indent, and
 * toString returns that text at indent 0.
 */
package com.valtetor.peipei.protocol.core.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Query for a user's text entries by start, state, size and kind.
 */
public class TextQuery
{
    public BigInteger uid;
    public BigInteger start;
    public BigInteger state;
    public BigInteger size;
    public BigInteger kind;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // All five members are integers, so if this order drifted from encode, messages would
        // still decode but the values would land in the wrong fields.
        uid = decoder.readInteger();
        start = decoder.readInteger();
        state = decoder.readInteger();
        size = decoder.readInteger();
        kind = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(uid);
        encoder.writeInteger(start);
        encoder.writeInteger(state);
        encoder.writeInteger(size);
        encoder.writeInteger(kind);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        // For i = 0 the output is the header, then five member lines at 2 spaces with commas after
        // all but kind, then "}" at column 0 with no newline.
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("start = ");
        printstream.print(start.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("state = ");
        printstream.print(state.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("size = ");
        printstream.print(size.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("kind = ");
        printstream.print(kind.toString());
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
        // The buffer is read only after close, which flushes the PrintStream into it; the bytes
        // then become text in the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

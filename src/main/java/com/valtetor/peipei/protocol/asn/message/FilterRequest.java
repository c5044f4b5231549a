/*
 * Holds five integers (uid, type, page, start and count) as one ASN SEQUENCE. decode fills them
 * from an AsnDecoder and encode writes them to an AsnEncoder, both in that order. printIndented
 * renders them as indented text, which toString reuses.
 */
package com.valtetor.peipei.protocol.asn.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request for a filtered page of the home list by type, page and start/count window.
 */
public class FilterRequest
{
    public BigInteger uid;
    public BigInteger type;
    public BigInteger page;
    public BigInteger start;
    public BigInteger count;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The handle from beginSequence closes this SEQUENCE in endSequence. The reads must stay
        // in encode's order because each consumes the next element.
        int i = decoder.beginSequence();
        uid = decoder.readInteger();
        type = decoder.readInteger();
        page = decoder.readInteger();
        start = decoder.readInteger();
        count = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Writes the five fields in decode's order inside one SEQUENCE.
        int i = encoder.beginSequence();
        encoder.writeInteger(uid);
        encoder.writeInteger(type);
        encoder.writeInteger(page);
        encoder.writeInteger(start);
        encoder.writeInteger(count);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        // The first line is not indented because a caller may print it after a label. With i = 2,
        // the fields print at 4 spaces, each but count followed by a comma, and the brace prints
        // at 2 spaces with no newline. A null field throws NullPointerException when its toString
        // is called.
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
        printstream.print("start = ");
        printstream.print(start.toString());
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
        // Renders at indent 0 into memory and closes the PrintStream to flush it before reading
        // the buffer.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

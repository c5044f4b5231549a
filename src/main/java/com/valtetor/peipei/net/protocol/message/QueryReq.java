/*
 * Wraps a query request of four integers, gender, lType, sType and owerId, in one ASN sequence.
 * decode reads and encode writes them in that exact order, so any new field must be added at the
 * same position in both. printIndented and toString give a text dump for logging.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Paged user query.
 */
public class QueryReq
{
    /**
     * Every field is a BigInteger with no default, so callers must set each one before encode or
     * printIndented.
     */
    public BigInteger gender;
    public BigInteger lType;
    public BigInteger sType;
    public BigInteger owerId;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The reads stay in the order encode writes them, and endSequence gets back the marker
        // from beginSequence.
        int i = decoder.beginSequence();
        gender = decoder.readInteger();
        lType = decoder.readInteger();
        sType = decoder.readInteger();
        owerId = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(gender);
        encoder.writeInteger(lType);
        encoder.writeInteger(sType);
        encoder.writeInteger(owerId);
        encoder.endSequence(i);
    }

    /**
     * Field lines sit at i + 2 spaces, the last one without a comma, and the closing brace at i
     * spaces. For i = 4, the fields start at column 6 and "}" at column 4.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("gender = ");
        printstream.print(gender.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // The labels are the lower-cased field names, such as "ltype" for lType.
        printstream.print("ltype = ");
        printstream.print(lType.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("stype = ");
        printstream.print(sType.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("owerid = ");
        printstream.print(owerId.toString());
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
        // The stream is closed before reading, so all printed text is in the buffer.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

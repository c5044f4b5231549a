/*
 * Codes a result integer, a total integer and a nested PhotoInfoList as one ASN.1 sequence, in the
 * same order in decode and encode. The list is created by the constructor and filled in place by
 * decode. printIndented prints the two integers in decimal and then calls the list's dump method
 * at depth i + 2.
 */
package com.valtetor.peipei.protocol.asn.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.net.protocol.PhotoInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to a statistics query: result code, total and the page of photo items.
 */
public class StatResponse
{
    public BigInteger result;
    public BigInteger total;
    /**
     * Created once in the constructor and reused by every decode on this instance.
     */
    public PhotoInfoList items;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public StatResponse()
    {
        items = new PhotoInfoList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        result = decoder.readInteger();
        total = decoder.readInteger();
        // The list is read after both integers, matching the order in encode.
        items.decode(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(result);
        encoder.writeInteger(total);
        items.encode(encoder);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("result = ");
        printstream.print(result.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("total = ");
        printstream.print(total.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("items = ");
        // PhotoInfoList prints through dump at depth i + 2, not through printIndented as the other
        // nested types here do; the println ends its output before this object's brace.
        items.dump(printstream, i + 2);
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
        // The text is printed into an in-memory buffer at depth zero; close flushes the
        // PrintStream before the bytes become a String.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

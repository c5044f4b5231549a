/*
 * Carries an item query as one ASN sequence of id, keyword and page, with keyword as an octet
 * string between two integers. decode and encode go through the members in that fixed order.
 * printIndented, called by toString at indent 0, lists the members one per line.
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
 * Query for one item by id, keyword and page.
 */
public class ItemQuery
{
    public BigInteger id;
    public byte[] keyword;
    public BigInteger page;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        id = decoder.readInteger();
        // keyword is stored as the raw bytes from the decoder, with no charset conversion.
        keyword = decoder.readOctetString();
        page = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(id);
        encoder.writeOctetString(keyword);
        encoder.writeInteger(page);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        // At i = 0 the output is the header line, then "  id = ...,", "  keyword = ...," and "
        // page = ...", then "}" with no newline. page, the last member, is the only line without a
        // comma.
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
        printstream.print("page = ");
        printstream.print(page.toString());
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
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

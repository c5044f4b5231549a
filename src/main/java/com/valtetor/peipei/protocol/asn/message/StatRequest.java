/*
 * Codes five integers, type, uid, page, query and pageSize, as one ASN.1 sequence. decode and
 * encode walk them in that same order, and because every field is an integer, the order alone
 * decides which value lands in which field. printIndented renders each field in decimal at i + 2
 * spaces, and toString returns that text at depth zero.
 */
package com.valtetor.peipei.protocol.asn.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request for a paged statistics list of one type.
 */
public class StatRequest
{
    /**
     * type comes before uid here, unlike ItemListRequest, which begins with uid.
     */
    public BigInteger type;
    public BigInteger uid;
    public BigInteger page;
    public BigInteger query;
    /**
     * All five fields start null; printIndented calls toString on each one, so any unset field
     * makes it throw NullPointerException.
     */
    public BigInteger pageSize;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // Reads are positional, so this order must change together with encode.
        type = decoder.readInteger();
        uid = decoder.readInteger();
        page = decoder.readInteger();
        query = decoder.readInteger();
        pageSize = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(type);
        encoder.writeInteger(uid);
        encoder.writeInteger(page);
        encoder.writeInteger(query);
        encoder.writeInteger(pageSize);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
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
        printstream.print("uid = ");
        printstream.print(uid.toString());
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
        printstream.print("query = ");
        printstream.print(query.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // At depth 0 with type 2, uid 9, page 1, query 0 and pageSize 20, the output is the
        // header, "  type = 2,", "  uid = 9,", "  page = 1,", "  query = 0,", "  pagesize = 20"
        // and "}".
        printstream.print("pagesize = ");
        printstream.print(pageSize.toString());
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

/*
 * Holds a paged user list request of five integers (myId, pageIndex, fType, slistType and lastId)
 * as one ASN SEQUENCE. decode and encode visit the fields in that order, which is the wire order.
 * printIndented writes a readable dump that toString reuses.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Paged user list request.
 */
public class UserListReq
{
    public BigInteger myId;
    public BigInteger pageIndex;
    public BigInteger fType;
    public BigInteger slistType;
    public BigInteger lastId;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The handle from beginSequence closes this SEQUENCE in endSequence once all five integers
        // are read. Each read takes the next element, so the order here must match encode.
        int i = decoder.beginSequence();
        myId = decoder.readInteger();
        pageIndex = decoder.readInteger();
        fType = decoder.readInteger();
        slistType = decoder.readInteger();
        lastId = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Writes the same five fields in the same order as decode.
        int i = encoder.beginSequence();
        encoder.writeInteger(myId);
        encoder.writeInteger(pageIndex);
        encoder.writeInteger(fType);
        encoder.writeInteger(slistType);
        encoder.writeInteger(lastId);
        encoder.endSequence(i);
    }

    /**
     * Labels are the field names in lower case, in wire order. With i = 0, each of the five fields
     * gets 2 leading spaces and the brace gets none, and every field but lastId ends with a comma.
     * Each field is dereferenced, so printing a request before all five are set throws
     * NullPointerException.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("myid = ");
        printstream.print(myId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("pageindex = ");
        printstream.print(pageIndex.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("ftype = ");
        printstream.print(fType.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("slisttype = ");
        printstream.print(slistType.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("lastid = ");
        printstream.print(lastId.toString());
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
        // Renders at indent 0 into memory. Closing the PrintStream flushes it before the buffer
        // becomes a String.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

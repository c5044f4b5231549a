/*
 * Holds a paged setting request of seven integers, coded as one ASN sequence in the order
 * receiverId, type, status, sessionId, pageIndex, pageSize, stype. decode and encode use that
 * exact order because the values are positional. A field added to one must be added at the same
 * spot in the other and in printIndented. toString renders the fields as an indented block for
 * logs.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Paged setting request.
 */
public class SettingReq
{
    /**
     * All seven fields are BigInteger with no defaults, so each must be set before encode or
     * printing.
     */
    public BigInteger receiverId;
    public BigInteger type;
    public BigInteger status;
    public BigInteger sessionId;
    public BigInteger pageIndex;
    public BigInteger pageSize;
    public BigInteger stype;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The seven reads follow encode's order, and endSequence receives the marker that
        // beginSequence returned.
        int i = decoder.beginSequence();
        receiverId = decoder.readInteger();
        type = decoder.readInteger();
        status = decoder.readInteger();
        sessionId = decoder.readInteger();
        pageIndex = decoder.readInteger();
        pageSize = decoder.readInteger();
        stype = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // pageIndex and pageSize go out as plain integers with no range check here, so zero or
        // negative values are written as given.
        int i = encoder.beginSequence();
        encoder.writeInteger(receiverId);
        encoder.writeInteger(type);
        encoder.writeInteger(status);
        encoder.writeInteger(sessionId);
        encoder.writeInteger(pageIndex);
        encoder.writeInteger(pageSize);
        encoder.writeInteger(stype);
        encoder.endSequence(i);
    }

    /**
     * Each field line starts at i + 2 spaces, and all but the last end with a comma. With i = 0,
     * that gives seven lines at column 2 and "}" at column 0.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("receiverid = ");
        printstream.print(receiverId.toString());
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
        printstream.print("status = ");
        printstream.print(status.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("sessionid = ");
        printstream.print(sessionId.toString());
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
        printstream.print("pagesize = ");
        printstream.print(pageSize.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // stype is the last field, so its line ends with a newline rather than a comma.
        printstream.print("stype = ");
        printstream.print(stype.toString());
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
        // close flushes the stream into the buffer before conversion with the default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Holds a request of three integers, num, subType and type, and codes them as one sequence in that
 * order. decode and encode share that order, which is the layout on the wire. printIndented and
 * toString present the fields as indented text.
 */
package com.valtetor.peipei.protocol.codec.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request for a typed value pair: number, subtype and type.
 */
public class TwoValueReq
{
    public BigInteger num;
    public BigInteger subType;
    public BigInteger type;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // num is read first and type last, while StringReq places type before subType. Each class
        // owns its own layout.
        int i = decoder.beginSequence();
        num = decoder.readInteger();
        subType = decoder.readInteger();
        type = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(num);
        encoder.writeInteger(subType);
        encoder.writeInteger(type);
        encoder.endSequence(i);
    }

    /**
     * With i = 0, num 10, subType 2 and type 1, the output is { -- SEQUENCE --, then   num = 10,
     * subtype = 2 and   type = 1 on three lines, then }. A null field throws NullPointerException
     * from its toString call.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("num = ");
        printstream.print(num.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("subtype = ");
        printstream.print(subType.toString());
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
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Packs a target request of two integers, targetId then targetType, into one sequence and unpacks
 * it the same way. The field order shared by decode and encode is the wire layout. printIndented
 * and toString format the pair.
 */
package com.valtetor.peipei.protocol.codec.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request for one target by id and type.
 */
public class TargetReq
{
    public BigInteger targetId;
    public BigInteger targetType;

    /**
     * Reads in the order that encode writes. Swapping the two lines would silently put the id into
     * the type field and the type into the id field, since both are integers.
     */
    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        targetId = decoder.readInteger();
        targetType = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(targetId);
        encoder.writeInteger(targetType);
        encoder.endSequence(i);
    }

    /**
     * Lines are indented by i + 2, the closing brace by i, and the output has no trailing newline.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("targetid = ");
        printstream.print(targetId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("targettype = ");
        printstream.print(targetType.toString());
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

/*
 * Holds an error-style reply of integer retcode and octet string retmsg and moves it through an
 * ASN codec as one SEQUENCE. decode fills and encode writes the same two fields in the same order.
 * dump, dumpIndented and toString turn the values into an indented text block.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ErrorResult
{
    public BigInteger retcode;
    public byte retmsg[];

    public ErrorResult()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Reading must follow wire order, retcode then retmsg. endSequence needs the int from
        // beginSequence to close the sequence.
        int i = decoder.beginSequence();
        retcode = decoder.readInteger();
        retmsg = decoder.readOctets();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retcode);
        encoder.writeOctets(retmsg);
        encoder.endSequence(i);
    }

    public void dump(PrintStream printstream)
    {
        dumpIndented(printstream, 0);
    }

    /**
     * Prints retmsg through ByteFormat.format rather than as raw bytes. With i = 0 the two field
     * lines get 2 spaces and the closing brace none.
     */
    public void dumpIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }

        printstream.print("retcode = ");
        printstream.print(retcode.toString());
        printstream.println(',');
        for (int k = 0; k < i + 2; k++)
        {
            printstream.print(' ');
        }

        printstream.print("retmsg = ");
        printstream.print(com.asn.util.ByteFormat.format(retmsg));
        printstream.println();
        for (int i1 = 0; i1 < i; i1++)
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
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

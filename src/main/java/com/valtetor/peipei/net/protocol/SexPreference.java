/*
 * Pairs a uid with a shouldBeSex integer as a two-field ASN sequence. decode and encode handle
 * them in the same order, and print and toString give an indented dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SexPreference
{
    public BigInteger uid;
    public BigInteger shouldBeSex;

    /**
     * Both fields stay null until decode runs or a caller assigns them. print calls toString on
     * both, so they must be set first.
     */
    public SexPreference()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        uid = decoder.readInteger();
        shouldBeSex = decoder.readInteger();
        decoder.checkEnd(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(uid);
        encoder.writeInteger(shouldBeSex);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    /**
     * With i = 2 the fields are indented four spaces, with a comma after uid only, and the brace
     * is indented two spaces with no trailing newline.
     */
    public void print(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int j = 0; j < i + 2; j++)
            printstream.print(' ');

        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println(',');
        for(int k = 0; k < i + 2; k++)
            printstream.print(' ');

        printstream.print("shouldbesex = ");
        printstream.print(shouldBeSex.toString());
        printstream.println();
        for(int l = 0; l < i; l++)
            printstream.print(' ');

        printstream.print('}');
    }

    @Override
    public String toString()
    {
        // Prints into an in-memory buffer and flushes it by closing before converting to a String.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

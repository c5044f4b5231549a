/*
 * Carries a pair query as an ASN sequence of ticket, name and extra, all octet strings, followed
 * by the integer uid. decode reads and encode writes the members in that order within one
 * sequence, so changing either method alone would misread the other's output. printIndented prints
 * the three byte members through ByteFormat and uid as decimal. toString captures this output at
 * indent 0.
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
 * Query for the pair relation with a user, with ticket, name and extra data.
 */
public class PairQuery
{
    public byte[] ticket;
    public byte[] name;
    public byte[] extra;
    public BigInteger uid;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // The three octet strings come first, in a fixed order; since they share a type, swapping
        // two reads would still decode but put the bytes into the wrong field.
        ticket = decoder.readOctetString();
        name = decoder.readOctetString();
        extra = decoder.readOctetString();
        uid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeOctetString(ticket);
        encoder.writeOctetString(name);
        encoder.writeOctetString(extra);
        encoder.writeInteger(uid);
        encoder.endSequence(i);
    }

    /**
     * Each member line gets i + 2 spaces; for i = 2 that is 4 spaces before ticket, name, extra
     * and uid, and 2 before the closing brace.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("ticket = ");
        printstream.print(ByteFormat.format(ticket));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("name = ");
        printstream.print(ByteFormat.format(name));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("extra = ");
        printstream.print(ByteFormat.format(extra));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("uid = ");
        printstream.print(uid.toString());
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

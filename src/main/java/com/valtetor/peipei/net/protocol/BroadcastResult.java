/*
 * Decodes and encodes a broadcast reply made of retcode, retmsg and a nested BroadcastMessage, all
 * inside one ASN SEQUENCE. The nested message is created once in the constructor and reused, so
 * decode fills it in place rather than replacing it. dump and toString print the three fields and
 * hand the nested one its own deeper indent.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BroadcastResult
{
    public BigInteger retcode;
    public byte retmsg[];
    public BroadcastMessage broadcast;

    public BroadcastResult()
    {
        // Created up front so decode can call readFrom on it and encode can call writeTo without a
        // null check.
        broadcast = new BroadcastMessage();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retcode = decoder.readInteger();
        retmsg = decoder.readOctets();
        // The nested message takes its part of the stream between retmsg and the end of the outer
        // sequence. Moving this call changes the wire layout.
        broadcast.readFrom(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retcode);
        encoder.writeOctets(retmsg);
        broadcast.writeTo(encoder);
        encoder.endSequence(i);
    }

    public void dump(PrintStream printstream)
    {
        dumpIndented(printstream, 0);
    }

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
        printstream.println(',');
        for (int i1 = 0; i1 < i + 2; i1++)
        {
            printstream.print(' ');
        }

        printstream.print("broadcast = ");
        // Passing i + 2 makes the nested block's own field and brace indentation line up one level
        // under this block's fields.
        broadcast.dump(printstream, i + 2);
        printstream.println();
        for (int j1 = 0; j1 < i; j1++)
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

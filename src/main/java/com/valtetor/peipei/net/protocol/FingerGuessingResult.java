/*
 * Wraps a reply of retcode, retmsg and a nested FingerGuessing record into one ASN SEQUENCE. The
 * nested record is made once in the constructor and reused, so each decode fills the same object,
 * and encode writes it after the two plain fields. dump and toString print all three fields,
 * giving the nested record a deeper indent.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FingerGuessingResult
{
    public BigInteger retcode;
    public byte retmsg[];
    public FingerGuessing fingerguessing;

    public FingerGuessingResult()
    {
        // Allocated here so decode and encode can call into it directly. Repeated decodes write
        // into this one instance.
        fingerguessing = new FingerGuessing();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retcode = decoder.readInteger();
        retmsg = decoder.readOctets();
        // The nested record decodes from the same decoder between retmsg and endSequence, so its
        // position here fixes the wire layout.
        fingerguessing.decode(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retcode);
        encoder.writeOctets(retmsg);
        fingerguessing.encode(encoder);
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
        for (int l = 0; l < i + 2; l++)
        {
            printstream.print(' ');
        }

        printstream.print("fingerguessing = ");
        // Indent i + 2 aligns the nested record's inner lines one level below this block's field
        // lines.
        fingerguessing.printIndented(printstream, i + 2);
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

/*
 * Carries a status reply made of an integer retcode and an octet string retmsg, encoded as a
 * single ASN SEQUENCE. decode and encode visit the fields in the same order, so a value encoded
 * here decodes back into the same fields. dump and toString print the current values as indented
 * text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AckResult
{
    public BigInteger retcode;
    public byte retmsg[];

    public AckResult()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The int from beginSequence is handed back to endSequence below, so the reader closes the
        // same sequence it opened. Fields must be read in wire order, retcode before retmsg.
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
     * For i = 4 the header prints unindented, each field line is prefixed by 6 spaces and the
     * closing brace by 4, with no trailing newline. A null retcode throws NullPointerException
     * here.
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

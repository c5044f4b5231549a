/*
 * Carries a reply with retcode, retmsg and an integer dailynew, serialized as one ASN SEQUENCE in
 * that order. decode and encode must keep that order in step. dump and toString print the three
 * values as an indented block, and all three fields must be set before dumping.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class DailyNewResult
{
    public BigInteger retcode;
    public byte retmsg[];
    public BigInteger dailynew;

    public DailyNewResult()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retcode = decoder.readInteger();
        retmsg = decoder.readOctets();
        // dailynew is read last, after the octet string, so it is the final element before the
        // sequence closes.
        dailynew = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retcode);
        encoder.writeOctets(retmsg);
        encoder.writeInteger(dailynew);
        encoder.endSequence(i);
    }

    public void dump(PrintStream printstream)
    {
        dumpIndented(printstream, 0);
    }

    /**
     * Every field line but the last ends with a comma. dailynew ends with a bare newline, and then
     * the brace is indented by i alone. With i = 2, fields get 4 spaces and the brace 2.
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
        printstream.println(',');
        for (int l = 0; l < i + 2; l++)
        {
            printstream.print(' ');
        }

        printstream.print("dailynew = ");
        printstream.print(dailynew.toString());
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

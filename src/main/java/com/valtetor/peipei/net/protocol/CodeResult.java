/*
 * Represents a reply of retcode and retmsg serialized as one ASN SEQUENCE, with the integer first
 * and the octets second. decode, encode and the text dump all use the same field order, and
 * toString captures the dump output in memory.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class CodeResult
{
    public BigInteger retcode;
    public byte retmsg[];

    public CodeResult()
    {
    }

    /**
     * Overwrites both fields. If readOctets throws an AsnException, retcode has already been
     * replaced while retmsg keeps its old value.
     */
    public void decode(AsnDecoder decoder)
        throws AsnException
    {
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
        // dump writes into an in-memory buffer. Closing the PrintStream flushes it before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

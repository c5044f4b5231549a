/*
 * Maps a reply of two fields, integer retcode then octet string retmsg, onto one ASN SEQUENCE and
 * back. Callers either decode into an instance or set the public fields and encode. dump,
 * dumpIndented and toString render the same fields as readable text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class BaseResult3
{
    public BigInteger retcode;
    public byte retmsg[];

    public BaseResult3()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retcode = decoder.readInteger();
        retmsg = decoder.readOctets();
        decoder.endSequence(i);
    }

    /**
     * Writes retcode then retmsg inside one SEQUENCE, and this order must match decode. The int
     * returned by beginSequence is what closes that sequence in endSequence.
     */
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
     * Indent i shifts every line but the first, so with i = 0 both field lines start with 2 spaces
     * and the brace with none. The header is printed with no indent so it follows whatever the
     * caller already wrote on the line.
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

/*
 * Moves a return code and two further integers through the ASN.1 codec inside one SEQUENCE, with
 * decode replacing them in wire order and encode writing them in the same order. printIndented
 * prints one per line at indent i + 2 under lower-case labels, and toString renders the dump at
 * indent 0.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Account binding reply.
 */
public class BindRes
{
    public BigInteger retCode;
    public BigInteger isWxExist;
    public BigInteger isBaiduExist;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // All three fields are integers, so the read order alone maps each value to its field, and
        // it must match encode.
        retCode = decoder.readInteger();
        isWxExist = decoder.readInteger();
        isBaiduExist = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        encoder.writeInteger(isWxExist);
        encoder.writeInteger(isBaiduExist);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("retcode = ");
        // Each field is dereferenced while printing, so all three must be set first. At indent 4
        // the field lines begin with six spaces and the brace with four.
        printstream.print(retCode.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("iswxexist = ");
        printstream.print(isWxExist.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("isbaiduexist = ");
        printstream.print(isBaiduExist.toString());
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

/*
 * Carries a reply with retcode, retmsg, a uid integer and a nested Property, serialized in that
 * order as one ASN SEQUENCE. The Property is created in the constructor and reused, so decode
 * fills it in place and encode writes it last. dump and toString print all four fields, with the
 * Property indented one level deeper.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserPropertyResult
{
    public BigInteger retcode;
    public byte retmsg[];
    public BigInteger uid;
    public Property property;

    public UserPropertyResult()
    {
        // Made up front so decode and encode can call into it without a null check. Every decode
        // writes into this same instance.
        property = new Property();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retcode = decoder.readInteger();
        retmsg = decoder.readOctets();
        // uid sits between retmsg and the nested Property, and encode writes it at the same
        // position. Both must move together if the layout changes.
        uid = decoder.readInteger();
        property.decode(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retcode);
        encoder.writeOctets(retmsg);
        encoder.writeInteger(uid);
        property.encode(encoder);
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

        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println(',');
        for (int i1 = 0; i1 < i + 2; i1++)
        {
            printstream.print(' ');
        }

        printstream.print("property = ");
        // printIndented at i + 2 aligns the Property's inner lines under this block's fields. With
        // i = 0, fields sit at 2 spaces and the brace at column 0.
        property.printIndented(printstream, i + 2);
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

/*
 * Carries two octet strings and an integer user id through the ASN.1 codec in one SEQUENCE, read
 * and written in the same fixed order. printIndented formats the byte fields with
 * ByteFormat.format and the id with toString, one per line at indent i + 2. toString renders at
 * indent 0.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Account authentication request.
 */
public class AccountAuthReq
{
    public byte[] password;
    public byte[] udid;
    public BigInteger userId;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // password and udid are both octet strings, so only their position tells them apart, and
        // the read order must match encode.
        password = decoder.readOctetString();
        udid = decoder.readOctetString();
        userId = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeOctetString(password);
        encoder.writeOctetString(udid);
        encoder.writeInteger(userId);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("password = ");
        // At indent 0 each field line starts with two spaces, and each line but the last ends with
        // a comma.
        printstream.print(ByteFormat.format(password));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("udid = ");
        printstream.print(ByteFormat.format(udid));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("userid = ");
        // userId is dereferenced here, so it must be set before printIndented or toString runs.
        printstream.print(userId.toString());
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

/*
 * Holds an auth command made of two byte arrays, secret and token, and an integer uid, coded as
 * one sequence in that order. The byte arrays travel as octet strings and uid as an integer, so
 * decode and encode must call the matching read and write method for each field. printIndented
 * shows both byte arrays through ByteFormat.format, and toString gathers that text.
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
 * Auth command: the encrypted secret, the token and the uid.
 */
public class AuthInfo
{
    public byte[] secret;
    public byte[] token;
    public BigInteger uid;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // Octet strings are read as raw bytes and kept that way, with no text decoding done here.
        secret = decoder.readOctetString();
        token = decoder.readOctetString();
        uid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeOctetString(secret);
        encoder.writeOctetString(token);
        encoder.writeInteger(uid);
        encoder.endSequence(i);
    }

    /**
     * Field lines use indent i + 2 and the brace uses indent i. uid must be non-null, since it is
     * printed with toString.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("secret = ");
        printstream.print(ByteFormat.format(secret));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("token = ");
        printstream.print(ByteFormat.format(token));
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

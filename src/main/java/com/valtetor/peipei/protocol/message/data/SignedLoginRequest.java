/*
 * Carries four octet strings, account, password, credential and signature, as one encoded
 * sequence. decode and encode process them in that order, and printIndented writes each one
 * through ByteFormat.format on its own line, which toString captures at indent zero.
 */
package com.valtetor.peipei.protocol.message.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Signed login request.
 */
public class SignedLoginRequest
{
    public byte[] account;
    public byte[] password;
    public byte[] credential;
    public byte[] signature;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // All four reads are octet strings, so only position tells them apart. Reordering either
        // method without the other swaps values without any type mismatch.
        int i = decoder.beginSequence();
        account = decoder.readOctetString();
        password = decoder.readOctetString();
        credential = decoder.readOctetString();
        signature = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // The write order here defines the encoded layout that decode expects.
        int i = encoder.beginSequence();
        encoder.writeOctetString(account);
        encoder.writeOctetString(password);
        encoder.writeOctetString(credential);
        encoder.writeOctetString(signature);
        encoder.endSequence(i);
    }

    /**
     * The lines for account, password and credential end with a comma, and signature's line does
     * not. With i = 0, each field line begins with two spaces.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("account = ");
        printstream.print(ByteFormat.format(account));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("password = ");
        printstream.print(ByteFormat.format(password));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("credential = ");
        printstream.print(ByteFormat.format(credential));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("signature = ");
        printstream.print(ByteFormat.format(signature));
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
        // Indent zero is used, and the returned text ends at the closing brace with no trailing
        // newline.
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Holds a signed login body of one integer and seven byte fields, coded as one ASN sequence in the
 * order seq, password, extra, channel, version, account, cipher, sign. decode and encode share
 * that positional order, so reordering one side breaks round trips. printIndented writes every
 * field, password included, with byte fields going through ByteFormat.format. toString returns
 * that dump at indent 0.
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
 * Signed login request body.
 */
public class SignedBody
{
    /**
     * seq is the only integer. All other fields are raw octet strings that this class neither
     * copies nor checks.
     */
    public BigInteger seq;
    public byte[] password;
    public byte[] extra;
    public byte[] channel;
    public byte[] version;
    public byte[] account;
    public byte[] cipher;
    public byte[] sign;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The eight reads follow encode's order, and the marker from beginSequence goes back to
        // endSequence.
        int i = decoder.beginSequence();
        seq = decoder.readInteger();
        password = decoder.readOctetString();
        extra = decoder.readOctetString();
        channel = decoder.readOctetString();
        version = decoder.readOctetString();
        account = decoder.readOctetString();
        // cipher and sign are read like any other octet string, and this method makes no check on
        // them.
        cipher = decoder.readOctetString();
        sign = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        // seq goes first, then the seven byte fields in decode's order.
        encoder.writeInteger(seq);
        encoder.writeOctetString(password);
        encoder.writeOctetString(extra);
        encoder.writeOctetString(channel);
        encoder.writeOctetString(version);
        encoder.writeOctetString(account);
        encoder.writeOctetString(cipher);
        encoder.writeOctetString(sign);
        encoder.endSequence(i);
    }

    /**
     * Each of the eight field lines starts at i + 2 spaces. The last one, sign, ends with a
     * newline, and the closing brace sits at i spaces with nothing after it.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("seq = ");
        printstream.print(seq.toString());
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
        printstream.print("extra = ");
        printstream.print(ByteFormat.format(extra));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("channel = ");
        printstream.print(ByteFormat.format(channel));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("version = ");
        printstream.print(ByteFormat.format(version));
        printstream.println(',');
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
        printstream.print("cipher = ");
        printstream.print(ByteFormat.format(cipher));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("sign = ");
        printstream.print(ByteFormat.format(sign));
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
        // close flushes the stream, so the buffer holds the whole dump before it becomes a string.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Carries twelve fields as one ASN SEQUENCE: three integers (seq, time and version) and nine octet
 * strings. decode reads and encode writes them in one fixed order, from seq through username, and
 * that order is the wire layout. Adding or moving a field therefore means changing decode, encode
 * and printIndented together. printIndented passes byte arrays through ByteFormat.format and
 * integers through BigInteger.toString, and toString reuses it at indent zero. No encryption or
 * signing happens here: cipher and sign are stored and moved as the bytes given.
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
 * Account request body carrying the encrypted password and signature.
 */
public class EncryptedBody
{
    public BigInteger seq;
    public byte[] account;
    public byte[] channel;
    public byte[] extra;
    public byte[] deviceId;
    public byte[] remark;
    public BigInteger time;
    public byte[] cipher;
    public byte[] sign;
    public byte[] reserved;
    public BigInteger version;
    public byte[] username;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The handle from beginSequence is passed to endSequence only after all twelve fields are
        // read. Each read call must match the type the sender wrote at that position.
        int i = decoder.beginSequence();
        seq = decoder.readInteger();
        account = decoder.readOctetString();
        channel = decoder.readOctetString();
        extra = decoder.readOctetString();
        deviceId = decoder.readOctetString();
        remark = decoder.readOctetString();
        // time sits between remark and cipher as an integer, not an octet string, so the reader
        // switches type here and again at version.
        time = decoder.readInteger();
        cipher = decoder.readOctetString();
        sign = decoder.readOctetString();
        reserved = decoder.readOctetString();
        version = decoder.readInteger();
        username = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Writes the same twelve fields in the same order that decode reads them. Both lists must
        // stay aligned for a message written here to be read back by decode.
        int i = encoder.beginSequence();
        encoder.writeInteger(seq);
        encoder.writeOctetString(account);
        encoder.writeOctetString(channel);
        encoder.writeOctetString(extra);
        encoder.writeOctetString(deviceId);
        encoder.writeOctetString(remark);
        encoder.writeInteger(time);
        encoder.writeOctetString(cipher);
        encoder.writeOctetString(sign);
        encoder.writeOctetString(reserved);
        encoder.writeInteger(version);
        encoder.writeOctetString(username);
        encoder.endSequence(i);
    }

    /**
     * Each field line is indented by i + 2 spaces and ends with a comma, except the last,
     * username, which ends with a bare newline. The closing brace sits at i spaces with no newline
     * after it. For i = 4 a field line starts with 6 spaces and the brace with 4. Labels are
     * lowercase, so deviceId prints as "deviceid". A null integer field throws
     * NullPointerException from its toString call.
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
        printstream.print("account = ");
        // Byte fields go through ByteFormat.format. Printing the array directly would show only
        // the identity string from Object.toString.
        printstream.print(ByteFormat.format(account));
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
        printstream.print("extra = ");
        printstream.print(ByteFormat.format(extra));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("deviceid = ");
        printstream.print(ByteFormat.format(deviceId));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("remark = ");
        printstream.print(ByteFormat.format(remark));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("time = ");
        printstream.print(time.toString());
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
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reserved = ");
        printstream.print(ByteFormat.format(reserved));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("version = ");
        printstream.print(version.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("username = ");
        printstream.print(ByteFormat.format(username));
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
        // Renders at indent 0 into an in-memory buffer. Closing the stream flushes it before the
        // buffer is decoded with the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Moves an integer kind and three octet strings through the ASN.1 codec in one SEQUENCE, with
 * decode and encode using the same field order. The octet strings are kept as raw bytes, and only
 * printIndented turns them into text. toString renders the dump at indent 0.
 */
package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * System notification payload: its kind (0 the store, 1 and 2 a FAQ page, 3 to 5 no action button,
 * 6 an activity page at coverPicKey), its title and its text, as SystemNotifyAdapter reads them
 * back from the stored message.
 */
public class SystemNotifyInfo
{
    public BigInteger type;
    public byte[] title;
    public byte[] detail;
    public byte[] coverPicKey;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        type = decoder.readInteger();
        // The three octet strings share one wire type, so their order alone tells title, detail
        // and coverPicKey apart, and it must match encode.
        title = decoder.readOctetString();
        detail = decoder.readOctetString();
        coverPicKey = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(type);
        encoder.writeOctetString(title);
        encoder.writeOctetString(detail);
        encoder.writeOctetString(coverPicKey);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        printstream.println("type = " + type + ",");
        // new String decodes with the platform default charset, and each byte array must be
        // non-null. The field lines carry no leading spaces whatever i is.
        printstream.println("title = " + new String(title) + ",");
        printstream.println("detail = " + new String(detail) + ",");
        printstream.println("coverPicKey = " + new String(coverPicKey));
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

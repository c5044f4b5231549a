/*
 * Carries a gift list followed by three integers through the ASN.1 codec, with decode and encode
 * walking the fields in one fixed order inside a single SEQUENCE. The list is built once in the
 * constructor and filled in place by decode, while decode replaces the integers each time.
 * printIndented writes one field per line at indent i + 2, and toString renders at indent 0.
 */
package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Show-room gift push: the gifts, series, concurrency and sender uid.
 */
public class GiftShowInfo
{
    public GiftList gifts;
    public BigInteger series;
    public BigInteger concurrency;
    public BigInteger uid;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public GiftShowInfo()
    {
        gifts = new GiftList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // GiftList.decode appends, so decoding twice into the same object leaves the first
        // packet's gifts ahead of the second's.
        gifts.decode(decoder);
        series = decoder.readInteger();
        concurrency = decoder.readInteger();
        uid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // The write order must match decode exactly, because swapping any two writes shifts every
        // later value into the wrong field on the reading side.
        int i = encoder.beginSequence();
        gifts.encode(encoder);
        encoder.writeInteger(series);
        encoder.writeInteger(concurrency);
        encoder.writeInteger(uid);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("gifts = ");
        gifts.printIndented(printstream, i + 2);
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("series = ");
        // Each integer is dereferenced when printed, so series, concurrency and uid must all be
        // set before printing or toString.
        printstream.print(series.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("concurrency = ");
        printstream.print(concurrency.toString());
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

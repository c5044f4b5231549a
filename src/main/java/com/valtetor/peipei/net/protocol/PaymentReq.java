/*
 * Holds a three-member sequence: an integer gold amount, then price and product channel kept as
 * raw octet strings rather than numbers or text. encode writes them in that order and decode reads
 * them back the same way. printIndented and toString render them for logging.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * A recharge order: the gold coins bought, their price and the product channel.
 */
public class PaymentReq
{
    public BigInteger gold;
    /**
     * Price stays as bytes, so turning it into a number or text is up to the caller.
     */
    public byte[] price;
    public byte[] productChannel;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        gold = decoder.readInteger();
        // price and productChannel are both octet strings, so swapping these two reads would
        // decode without complaint but mislabel the data. Keep the order the same as in encode.
        price = decoder.readOctetString();
        productChannel = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(gold);
        encoder.writeOctetString(price);
        encoder.writeOctetString(productChannel);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("gold = ");
        // gold is dereferenced here, so an unset gold throws NullPointerException when printed.
        printstream.print(gold.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("price = ");
        printstream.print(ByteFormat.format(price));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("productchannel = ");
        printstream.print(ByteFormat.format(productChannel));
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
        // Output starts at indent 0; closing the stream flushes it before toString reads the
        // buffer.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

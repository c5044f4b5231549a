/*
 * Describes a gift and converts it to and from an ASN.1 SEQUENCE of an integer id followed by two
 * octet strings, key and name. decode and encode use the same order, and printIndented shows the
 * id as a number and both byte fields through ByteFormat.format.
 */
package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * A gift: id, image key and name.
 */
public class GiftInfo
{
    public BigInteger id;
    /**
     * key and name stay as raw bytes; this class applies no charset to name.
     */
    public byte[] key;
    public byte[] name;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // The wire order is id, key, name; since key and name are both octet strings, swapping
        // them here would not fail but would exchange their values.
        id = decoder.readInteger();
        key = decoder.readOctetString();
        name = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(id);
        encoder.writeOctetString(key);
        encoder.writeOctetString(name);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("id = ");
        // id must be set before printing, because toString is called on it.
        printstream.print(id.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("key = ");
        printstream.print(ByteFormat.format(key));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("name = ");
        printstream.print(ByteFormat.format(name));
        printstream.println();
        for (int j = 0; j < i; j++)
        {
            printstream.print(' ');
        }
        // The brace ends without a newline so that GiftItem, which nests this object at indent i +
        // 2, can add its own comma after it.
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

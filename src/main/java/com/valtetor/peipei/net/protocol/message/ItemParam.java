/*
 * Holds six item fields as one ASN SEQUENCE: name and detail as octet strings, and num, tag, pulse
 * and price as integers. The fixed order name, num, tag, detail, pulse, price is shared by decode,
 * encode and printIndented. It is the wire layout, so a change to any one of these methods must be
 * mirrored in the others. toString reuses printIndented at indent zero.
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
 * Item request parameters.
 */
public class ItemParam
{
    public byte[] name;
    public BigInteger num;
    public BigInteger tag;
    public byte[] detail;
    public BigInteger pulse;
    public BigInteger price;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The reads alternate between octet strings and integers. Each call must match the type
        // written at that position, and the handle from beginSequence closes the sequence at
        // endSequence.
        int i = decoder.beginSequence();
        name = decoder.readOctetString();
        num = decoder.readInteger();
        tag = decoder.readInteger();
        detail = decoder.readOctetString();
        pulse = decoder.readInteger();
        price = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Writes the same six fields in the order decode reads them, so a message built here can
        // be read back field for field.
        int i = encoder.beginSequence();
        encoder.writeOctetString(name);
        encoder.writeInteger(num);
        encoder.writeInteger(tag);
        encoder.writeOctetString(detail);
        encoder.writeInteger(pulse);
        encoder.writeInteger(price);
        encoder.endSequence(i);
    }

    /**
     * With i = 0, name bytes N, num 2, tag 1, detail bytes D, pulse 0 and price 99 this prints one
     * line per field at two spaces: "name = " followed by ByteFormat.format(N), "num = 2,", and so
     * on up to "price = 99" without a comma. The output ends with "}" at column 0 and no newline.
     * A null integer field throws NullPointerException.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("name = ");
        // The byte fields are shown through ByteFormat.format, not as raw arrays, whose default
        // string is only an identity.
        printstream.print(ByteFormat.format(name));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("num = ");
        printstream.print(num.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("tag = ");
        printstream.print(tag.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("detail = ");
        printstream.print(ByteFormat.format(detail));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("pulse = ");
        printstream.print(pulse.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("price = ");
        printstream.print(price.toString());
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
        // Renders at indent 0. The stream is closed to flush it into the buffer before conversion
        // with the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Carries an info query as an ASN sequence of type, key, value and uid, where key and value are
 * octet strings and the other two are integers. decode and encode share that member order exactly,
 * so a change to one must be made to the other. printIndented lays the members out one per line,
 * with the octet strings passed through ByteFormat. toString runs it at indent 0 in memory.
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
 * Query for album info by type, key, value and uid.
 */
public class InfoQuery
{
    public BigInteger type;
    public byte[] key;
    public byte[] value;
    public BigInteger uid;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        type = decoder.readInteger();
        // key and value are adjacent octet strings, so swapping their reads would not fail on
        // type; it would just exchange the contents of the two fields.
        key = decoder.readOctetString();
        value = decoder.readOctetString();
        uid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(type);
        encoder.writeOctetString(key);
        encoder.writeOctetString(value);
        encoder.writeInteger(uid);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        // The header starts on the current line; the caller supplies the indent i of that line,
        // and the members are indented two spaces more.
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("type = ");
        printstream.print(type.toString());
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
        printstream.print("value = ");
        printstream.print(ByteFormat.format(value));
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

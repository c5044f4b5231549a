/*
 * Holds the six fields of a pair-result request body and converts them to and from one ASN
 * sequence through the com.asn codec. It also produces a readable dump for logs. decode and encode
 * walk the fields in the same fixed order: flags, result, sign, second, first, pairId. Changing
 * the order on one side without the other breaks round trips. printIndented writes the nested text
 * form, and toString captures it into a string.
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
 * Request body reporting a pair result.
 */
public class PairResultBody
{
    /**
     * The integer fields are BigInteger, so a value of any size the codec reads fits without
     * overflow.
     */
    public BigInteger flags;
    public BigInteger result;
    public byte[] sign;
    public byte[] second;
    public byte[] first;
    public BigInteger pairId;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The marker returned by beginSequence is passed back to endSequence, so the decoder
        // closes this same sequence after the six reads.
        int i = decoder.beginSequence();
        flags = decoder.readInteger();
        result = decoder.readInteger();
        // The three byte fields are read as octet strings, so they hold raw bytes rather than
        // text.
        sign = decoder.readOctetString();
        second = decoder.readOctetString();
        first = decoder.readOctetString();
        pairId = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(flags);
        encoder.writeInteger(result);
        encoder.writeOctetString(sign);
        encoder.writeOctetString(second);
        encoder.writeOctetString(first);
        encoder.writeInteger(pairId);
        encoder.endSequence(i);
    }

    /**
     * Field lines go at indent i + 2 and the closing brace at indent i. No newline follows the
     * brace, so an enclosing printer can add a comma; with i = 0, each field starts after two
     * spaces. flags, result and pairId must be non-null, or their toString calls throw
     * NullPointerException.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("flags = ");
        printstream.print(flags.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("result = ");
        printstream.print(result.toString());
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
        printstream.print("second = ");
        printstream.print(ByteFormat.format(second));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("first = ");
        printstream.print(ByteFormat.format(first));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // The label is the lower-case "pairid", and this last field ends with a plain newline
        // instead of a comma.
        printstream.print("pairid = ");
        printstream.print(pairId.toString());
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
        // close flushes the PrintStream before the buffer is read, and toString decodes the bytes
        // with the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

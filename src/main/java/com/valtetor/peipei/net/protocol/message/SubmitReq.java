/*
 * Four integers (operator, type, amount and applyer) travel as one ASN SEQUENCE. decode and encode
 * visit them in that order, which is the wire order. printIndented writes a readable dump that
 * toString reuses at indent 0.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Submit request (operator, type, amount, applicant).
 */
public class SubmitReq
{
    public BigInteger operator;
    public BigInteger type;
    public BigInteger amount;
    public BigInteger applyer;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Each readInteger consumes the next element, so these assignments must stay in the same
        // order as the writes in encode.
        int i = decoder.beginSequence();
        operator = decoder.readInteger();
        type = decoder.readInteger();
        amount = decoder.readInteger();
        applyer = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // The handle returned here identifies this SEQUENCE to endSequence once all four integers
        // are written.
        int i = encoder.beginSequence();
        encoder.writeInteger(operator);
        encoder.writeInteger(type);
        encoder.writeInteger(amount);
        encoder.writeInteger(applyer);
        encoder.endSequence(i);
    }

    /**
     * With i = 2, each of the four field lines starts with 4 spaces, and every line but applyer
     * ends with a comma; the closing brace gets 2 spaces. The first line is printed unindented
     * because the caller writes it after its own label. A null field throws NullPointerException
     * here, since toString is called on it.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("operator = ");
        printstream.print(operator.toString());
        printstream.println(',');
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
        printstream.print("amount = ");
        printstream.print(amount.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("applyer = ");
        printstream.print(applyer.toString());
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
        // Collects the indent-0 text in memory. close flushes the PrintStream before the buffer is
        // decoded with the default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

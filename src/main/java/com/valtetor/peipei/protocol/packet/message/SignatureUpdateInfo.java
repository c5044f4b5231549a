/*
 * Holds a signature update request: a byte string content followed by three integers, type, time
 * and uid. decode and encode read and write the fields as one ASN sequence in that fixed order.
 * printIndented renders them as an indented block, and toString returns that block at indent 0.
 */
package com.valtetor.peipei.protocol.packet.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Signature update request.
 */
public class SignatureUpdateInfo
{
    public byte[] content;
    public BigInteger type;
    public BigInteger time;
    public BigInteger uid;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // endSequence must receive the value beginSequence returned here, after uid is read.
        int i = decoder.beginSequence();
        content = decoder.readOctetString();
        type = decoder.readInteger();
        time = decoder.readInteger();
        uid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // The order content, type, time, uid mirrors decode; both must change together.
        int i = encoder.beginSequence();
        encoder.writeOctetString(content);
        encoder.writeInteger(type);
        encoder.writeInteger(time);
        encoder.writeInteger(uid);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        // Fields are indented i + 2 spaces and the brace i; the opening line gets none because the
        // caller has already positioned it.
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("content = ");
        printstream.print(ByteFormat.format(content));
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
        printstream.print("time = ");
        printstream.print(time.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // uid is the last field, so its line ends without a comma.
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
        // The block goes into an in-memory buffer; closing the stream flushes it before the buffer
        // is turned into a String with the default charset.
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

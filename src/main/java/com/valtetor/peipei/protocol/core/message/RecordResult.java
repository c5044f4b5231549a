/*
 * Holds the reply to a record query as an ASN sequence of retCode, a nested GiftRecordSequenceOf
 * list and the integer total. decode reads retCode, passes the decoder to item to read the list,
 * then reads total; encode writes them back in the same order. Because decode never reassigns
 * item, the object created in the constructor is the one filled on every decode. printIndented
 * prints the list through item.dump, and toString captures the whole text at indent 0.
 */
package com.valtetor.peipei.protocol.core.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.net.protocol.GiftRecordSequenceOf;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to a record query: result code, the gift records and the total.
 */
public class RecordResult
{
    public BigInteger retCode;
    public GiftRecordSequenceOf item;
    public BigInteger total;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public RecordResult()
    {
        item = new GiftRecordSequenceOf();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        item.decode(decoder);
        // total sits after the list in the sequence, so it is read only once item has consumed its
        // members.
        total = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        item.encode(encoder);
        encoder.writeInteger(total);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("retcode = ");
        printstream.print(retCode.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("item = ");
        item.dump(printstream, i + 2);
        // A comma follows the nested member here, unlike in the item reply, because total still
        // comes after it.
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("total = ");
        printstream.print(total.toString());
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

/*
 * Holds the reply to an item query as an ASN sequence of a result code followed by a nested
 * SkillDealInfo member. decode reads retCode, then hands the same decoder to item to read its own
 * members inside this sequence; encode mirrors this with item.writeTo. printIndented prints the
 * nested member through item.dump, and toString uses it at indent 0.
 */
package com.valtetor.peipei.protocol.core.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.net.protocol.SkillDealInfo;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to an item query: result code and the skill deal item.
 */
public class ItemResult
{
    public BigInteger retCode;
    public SkillDealInfo item;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public ItemResult()
    {
        item = new SkillDealInfo();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        // item is read between beginSequence and endSequence, after retCode, so the same order
        // must hold in encode.
        item.readFrom(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        item.writeTo(encoder);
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
        // item.dump receives i + 2, the indent of this member line, so the nested block is laid
        // out relative to it.
        item.dump(printstream, i + 2);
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

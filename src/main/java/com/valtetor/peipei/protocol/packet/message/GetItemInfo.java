/*
 * Carries three integers, uid, style and redId, in one encoded sequence. decode fills them in that
 * order, encode writes them in the same order, and printIndented, reused by toString, prints one
 * line per field.
 */
package com.valtetor.peipei.protocol.packet.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request to get a red packet.
 */
public class GetItemInfo
{
    public BigInteger uid;
    public BigInteger style;
    public BigInteger redId;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The three reads are all integers, so position alone maps values to fields; keep this
        // order equal to encode's.
        int i = decoder.beginSequence();
        uid = decoder.readInteger();
        style = decoder.readInteger();
        redId = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(uid);
        encoder.writeInteger(style);
        encoder.writeInteger(redId);
        encoder.endSequence(i);
    }

    /**
     * The label for redId is printed as "redid". Each field line is indented i + 2 spaces, for
     * example five spaces for i = 3, and the brace is indented i spaces.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("style = ");
        printstream.print(style.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("redid = ");
        printstream.print(redId.toString());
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
        // Indent zero is used; a null field makes this throw NullPointerException from
        // printIndented.
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

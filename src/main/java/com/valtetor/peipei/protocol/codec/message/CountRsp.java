/*
 * Holds a count reply as three integers and moves it to and from an ASN codec stream. decode and
 * encode walk the fields in the same fixed order, retCode then followNum then fansNum, so that
 * order is the wire layout and both methods must change together. printIndented renders the fields
 * as indented text, and toString reuses it at indent zero.
 */
package com.valtetor.peipei.protocol.codec.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to a count request: result code, follow count and fan count.
 */
public class CountRsp
{
    public BigInteger retCode;
    public BigInteger followNum;
    public BigInteger fansNum;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The marker returned by beginSequence is handed unchanged to endSequence, which closes
        // the sequence opened here.
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        followNum = decoder.readInteger();
        fansNum = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        encoder.writeInteger(followNum);
        encoder.writeInteger(fansNum);
        encoder.endSequence(i);
    }

    /**
     * Prints each field at indent i + 2 and the closing brace at indent i, with no leading indent
     * and no trailing newline, so a parent can place it after a label. With i = 0, retCode 0,
     * followNum 5 and fansNum 12 it prints { -- SEQUENCE --, then   retcode = 0,   follownum = 5
     * and   fansnum = 12 on their own lines, then }.
     */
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
        printstream.print("follownum = ");
        printstream.print(followNum.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fansnum = ");
        printstream.print(fansNum.toString());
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
        // The PrintStream writes into the in-memory buffer, and closing it flushes before the
        // buffer becomes a String in the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

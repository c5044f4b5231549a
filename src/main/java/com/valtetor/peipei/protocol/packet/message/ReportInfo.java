/*
 * Holds a report request of four integers and one byte string, and maps it to and from an ASN
 * sequence. decode and encode walk the fields in one order: reportedId, reason, extra, channelId,
 * typeId. printIndented prints the fields one per line inside braces, and toString captures that
 * output at indent 0.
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
 * Report (tip-off) request.
 */
public class ReportInfo
{
    public BigInteger reportedId;
    public BigInteger reason;
    public byte[] extra;
    public BigInteger channelId;
    public BigInteger typeId;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The marker returned by beginSequence pairs with endSequence after typeId, closing the
        // sequence.
        int i = decoder.beginSequence();
        reportedId = decoder.readInteger();
        reason = decoder.readInteger();
        extra = decoder.readOctetString();
        channelId = decoder.readInteger();
        typeId = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        // This order must match decode exactly, or an encoded report decodes with its values in
        // the wrong fields.
        encoder.writeInteger(reportedId);
        encoder.writeInteger(reason);
        encoder.writeOctetString(extra);
        encoder.writeInteger(channelId);
        encoder.writeInteger(typeId);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        // Field lines take i + 2 spaces; with i = 2, each starts with 4 spaces and the closing
        // brace with 2.
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reportedid = ");
        printstream.print(reportedId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reason = ");
        printstream.print(reason.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("extra = ");
        printstream.print(ByteFormat.format(extra));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // Labels are printed in lowercase ("reportedid", "channelid", "typeid"). Each integer goes
        // through BigInteger.toString, so a null one throws NullPointerException.
        printstream.print("channelid = ");
        printstream.print(channelId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("typeid = ");
        printstream.print(typeId.toString());
        // typeId is last, so it ends its line without a comma before the brace line.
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

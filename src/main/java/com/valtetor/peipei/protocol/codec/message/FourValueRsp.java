/*
 * Holds a four-value reply: a result code, a nested RoomParticipantList, an id and a rid, coded as
 * one sequence. decode and encode both delegate the second field to the nested list between the
 * integers, so the list's own codec defines its part of the stream. printIndented hands the list a
 * deeper indent so its lines nest under the result label.
 */
package com.valtetor.peipei.protocol.codec.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.net.protocol.RoomParticipantList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to a four-value request: result code, the participant list, id and room id.
 */
public class FourValueRsp
{
    public BigInteger retCode;
    public RoomParticipantList result;
    public BigInteger id;
    public BigInteger rid;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public FourValueRsp()
    {
        // encode and printIndented also call into result, so it has to stay non-null for all three
        // methods.
        result = new RoomParticipantList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        // The nested list reads its own part from the shared decoder, leaving the decoder
        // positioned at id.
        result.decode(decoder);
        id = decoder.readInteger();
        rid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        result.encode(encoder);
        encoder.writeInteger(id);
        encoder.writeInteger(rid);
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
        printstream.print("result = ");
        // The list gets i + 2 as its base indent, matching the column of the result label. The
        // comma and newline after it are written here, not by the list.
        result.print(printstream, i + 2);
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("id = ");
        printstream.print(id.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("rid = ");
        printstream.print(rid.toString());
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

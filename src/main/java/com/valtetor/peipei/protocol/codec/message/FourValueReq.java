/*
 * Carries a request of five integers, rid, uid, taskId, taskType and language, and converts it to
 * and from an ASN codec stream. decode reads and encode writes the fields in that same order
 * inside one sequence, so reordering either method alone breaks the match with the peer.
 * printIndented gives a readable dump, and toString collects that dump into a String.
 */
package com.valtetor.peipei.protocol.codec.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request for a room and user's four-value result, with task and language parameters.
 */
public class FourValueReq
{
    public BigInteger rid;
    public BigInteger uid;
    public BigInteger taskId;
    public BigInteger taskType;
    public BigInteger language;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Each readInteger takes the next integer in the sequence, so the assignment order here
        // must match the write order in encode.
        int i = decoder.beginSequence();
        rid = decoder.readInteger();
        uid = decoder.readInteger();
        taskId = decoder.readInteger();
        taskType = decoder.readInteger();
        language = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // The marker from beginSequence must reach endSequence after the last write, so the
        // sequence is closed around all five values.
        int i = encoder.beginSequence();
        encoder.writeInteger(rid);
        encoder.writeInteger(uid);
        encoder.writeInteger(taskId);
        encoder.writeInteger(taskType);
        encoder.writeInteger(language);
        encoder.endSequence(i);
    }

    /**
     * Each field line gets i + 2 spaces and ends with a comma except the last, and the closing
     * brace is indented by i alone. With i = 4, a field line starts with six spaces and the brace
     * line with four.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("rid = ");
        printstream.print(rid.toString());
        printstream.println(',');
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
        printstream.print("taskid = ");
        printstream.print(taskId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("tasktype = ");
        printstream.print(taskType.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("language = ");
        printstream.print(language.toString());
        // The last field ends with a bare newline rather than a comma, which marks the end of the
        // list.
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

/*
 * Encodes and decodes a three-integer request, taskId, uid and then taskType, as one sequence. The
 * field order in decode and encode is the wire order, and the two must stay identical.
 * printIndented and toString format the same fields as indented text, one per line.
 */
package com.valtetor.peipei.protocol.codec.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request for a user's task result by task id and type.
 */
public class ResultReq
{
    public BigInteger taskId;
    public BigInteger uid;
    public BigInteger taskType;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // taskId comes before uid here, while FourValueReq puts uid before taskId. Each class
        // follows its own layout.
        int i = decoder.beginSequence();
        taskId = decoder.readInteger();
        uid = decoder.readInteger();
        taskType = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(taskId);
        encoder.writeInteger(uid);
        encoder.writeInteger(taskType);
        encoder.endSequence(i);
    }

    /**
     * Prints taskid, uid and tasktype at indent i + 2, separated by commas, then the brace at
     * indent i. All three fields must be set, because each is printed through BigInteger.toString.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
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
        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("tasktype = ");
        printstream.print(taskType.toString());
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

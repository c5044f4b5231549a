/*
 * Holds a target reply: a result code, a nested TargetInfo and a targetId, in that order within
 * one sequence. decode and encode hand the middle field to TargetInfo with the same decoder or
 * encoder, so its sequence sits nested between the two integers. printIndented passes TargetInfo
 * an indent two columns deeper, so its brace lines up under the target label.
 */
package com.valtetor.peipei.protocol.codec.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to a target request: result code, the target and its id.
 */
public class TargetRsp
{
    public BigInteger retCode;
    public TargetInfo target;
    public BigInteger targetId;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public TargetRsp()
    {
        // decode, encode and printIndented all call into target, so it must not be set to null.
        target = new TargetInfo();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        target.decode(decoder);
        // targetId is read after the nested sequence returns, so it follows TargetInfo in the
        // stream.
        targetId = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        target.encode(encoder);
        encoder.writeInteger(targetId);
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
        printstream.print("target = ");
        // Prints TargetInfo at i + 2. The comma then ends its brace line, since targetid still
        // follows.
        target.printIndented(printstream, i + 2);
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("targetid = ");
        printstream.print(targetId.toString());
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

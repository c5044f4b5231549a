/*
 * Codes a result integer followed by two octet strings, nickName then avatar, as one ASN.1
 * sequence. decode and encode follow the same order. Since both byte fields share one type,
 * swapping their order in only one method would still run but would exchange the two values.
 * printIndented formats both arrays through ByteFormat, and toString returns that text at depth
 * zero.
 */
package com.valtetor.peipei.protocol.asn.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to a pair info request: result code, nickname and avatar.
 */
public class PairInfoResponse
{
    public BigInteger result;
    /**
     * Raw bytes as decoded; no character set is applied here, so turning them into text is left to
     * the caller.
     */
    public byte[] nickName;
    public byte[] avatar;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        result = decoder.readInteger();
        nickName = decoder.readOctetString();
        avatar = decoder.readOctetString();
        // avatar is read last, after nickName; both are plain octet strings, so only their
        // position tells them apart.
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(result);
        encoder.writeOctetString(nickName);
        encoder.writeOctetString(avatar);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("result = ");
        printstream.print(result.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("nickname = ");
        // Both byte fields are printed through ByteFormat.format; nickname gets a trailing comma,
        // while avatar, the last field, gets none.
        printstream.print(ByteFormat.format(nickName));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("avatar = ");
        printstream.print(ByteFormat.format(avatar));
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

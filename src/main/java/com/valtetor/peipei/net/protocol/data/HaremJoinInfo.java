/*
 * Moves two integers, groupid then uid, through the ASN.1 codec as one SEQUENCE. decode replaces
 * both fields and encode writes them back in the same order. printIndented and toString give a
 * readable dump of the pair.
 */
package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Harem join request payload: the harem and the user who asks to join it (HaremMessageParser
 * reads them back from the stored message).
 */
public class HaremJoinInfo
{
    public BigInteger groupid;
    public BigInteger uid;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        groupid = decoder.readInteger();
        // The two reads must stay in this order, matching encode, because both are plain integers
        // and only their position tells them apart.
        uid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(groupid);
        encoder.writeInteger(uid);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        // String concatenation prints null for an unset field instead of throwing, and these lines
        // carry no leading spaces whatever i is.
        printstream.println("groupid = " + groupid + ",");
        printstream.println("uid = " + uid);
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

/*
 * Carries three integers, extra, uid and state, as one encoded sequence. decode and encode use
 * that order, and printIndented, reused by toString, prints one line per field.
 */
package com.valtetor.peipei.protocol.message.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * User state update request.
 */
public class UserStateRequest
{
    public BigInteger extra;
    public BigInteger uid;
    public BigInteger state;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // Here extra comes first, ahead of uid, unlike request types that lead with uid. The order
        // must stay identical in encode and on the peer.
        extra = decoder.readInteger();
        uid = decoder.readInteger();
        state = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(extra);
        encoder.writeInteger(uid);
        encoder.writeInteger(state);
        encoder.endSequence(i);
    }

    /**
     * The printed order follows the encoded order, so a dump reads in wire order. Only the last
     * field, state, has no comma.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("extra = ");
        printstream.print(extra.toString());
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
        printstream.print("state = ");
        printstream.print(state.toString());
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
        // Builds the dump at indent zero in memory; any null field makes this throw
        // NullPointerException.
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Codes a result integer followed by a nested ProfileInfo sequence as one ASN.1 sequence. The
 * constructor creates the ProfileInfo so that decode can fill it in place, and encode writes the
 * same two parts in the same order. printIndented passes depth i + 2 to the nested profile, so its
 * closing brace lines up under this object's fields.
 */
package com.valtetor.peipei.protocol.asn.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Reply to a profile request: result code and the profile.
 */
public class ProfileResponse
{
    public BigInteger result;
    public ProfileInfo profile;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public ProfileResponse()
    {
        profile = new ProfileInfo();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        result = decoder.readInteger();
        // profile.decode opens and closes its own sequence inside this one, so it must run after
        // result is read, matching encode.
        profile.decode(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(result);
        profile.encode(encoder);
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
        printstream.print("profile = ");
        // At depth 0 with result 0, the output is the header, "  result = 0,", "  profile = { --
        // SEQUENCE --", a line "  }" from ProfileInfo, and then "}".
        profile.printIndented(printstream, i + 2);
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

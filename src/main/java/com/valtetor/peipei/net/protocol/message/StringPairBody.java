/*
 * Carries an integer type and two byte strings as one ASN SEQUENCE. It decodes from an AsnDecoder,
 * encodes to an AsnEncoder and prints an indented text form that toString reuses. On the wire
 * secondText comes before firstText in both decode and encode. Reordering them in only one method
 * would swap the two strings for the peer.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Request body with a type and two strings.
 */
public class StringPairBody
{
    public BigInteger type;
    public byte[] secondText;
    public byte[] firstText;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The handle from beginSequence must be passed back to endSequence to close this SEQUENCE.
        int i = decoder.beginSequence();
        type = decoder.readInteger();
        secondText = decoder.readOctetString();
        firstText = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(type);
        encoder.writeOctetString(secondText);
        encoder.writeOctetString(firstText);
        encoder.endSequence(i);
    }

    /**
     * Byte fields are shown through ByteFormat.format rather than as Java arrays. Labels are
     * lower-case and follow the wire order. Fields sit at indent i + 2 and the brace at i, and
     * nothing is printed after the brace, so a parent printer can add its own separator.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("type = ");
        printstream.print(type.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("secondtext = ");
        printstream.print(ByteFormat.format(secondText));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("firsttext = ");
        printstream.print(ByteFormat.format(firstText));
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
        // Builds the text form at indent 0. The PrintStream is closed to flush it into the buffer
        // before the buffer is read back with the default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

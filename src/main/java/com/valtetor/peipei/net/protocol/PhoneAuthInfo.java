/*
 * Carries a uid integer and the two octet strings phoneNo and code as one ASN sequence. decode
 * reads the three values in the order encode writes them. print and toString render them, passing
 * the byte fields through ByteFormat.format.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PhoneAuthInfo
{
    public BigInteger uid;
    public byte[] phoneNo;
    public byte[] code;

    /**
     * No field is set here; uid must be decoded or assigned before print, because print calls
     * toString on it.
     */
    public PhoneAuthInfo()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The marker from beginSequence is given to checkEnd after the third value, closing this
        // sequence.
        int i = decoder.beginSequence();
        uid = decoder.readInteger();
        phoneNo = decoder.readOctetString();
        code = decoder.readOctetString();
        decoder.checkEnd(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(uid);
        encoder.writeOctetString(phoneNo);
        encoder.writeOctetString(code);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    /**
     * With i = 0 the output is a header line, then three fields indented two spaces with commas
     * after the first two, then a brace at column zero with no newline.
     */
    public void print(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int j = 0; j < i + 2; j++)
            printstream.print(' ');

        printstream.print("uid = ");
        printstream.print(uid.toString());
        printstream.println(',');
        for(int k = 0; k < i + 2; k++)
            printstream.print(' ');

        printstream.print("phoneno = ");
        printstream.print(ByteFormat.format(phoneNo));
        printstream.println(',');
        for(int l = 0; l < i + 2; l++)
            printstream.print(' ');

        printstream.print("code = ");
        printstream.print(ByteFormat.format(code));
        printstream.println();
        for(int i1 = 0; i1 < i; i1++)
            printstream.print(' ');

        printstream.print('}');
    }

    @Override
    public String toString()
    {
        // Sends print's output to an in-memory buffer, closes the stream to flush it, and returns
        // the text.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Holds a greeting record of eight values in one encoded sequence: integer time; octet strings
 * remark, message and nickname; integer extraValue; octet string extraText; then integers sex and
 * uid. decode fills the public fields in that order and encode writes them in the same order.
 * printIndented writes a labelled line per field, and toString captures it at indent zero.
 */
package com.valtetor.peipei.protocol.packet.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Greeting message.
 */
public class GreetingInfo
{
    public BigInteger time;
    public byte[] remark;
    public byte[] message;
    public byte[] nickname;
    public BigInteger extraValue;
    public byte[] extraText;
    public BigInteger sex;
    public BigInteger uid;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Reads alternate between integers and octet strings at fixed positions. A field moved
        // here but not in encode or on the peer shifts every later value.
        int i = decoder.beginSequence();
        time = decoder.readInteger();
        remark = decoder.readOctetString();
        message = decoder.readOctetString();
        nickname = decoder.readOctetString();
        extraValue = decoder.readInteger();
        extraText = decoder.readOctetString();
        sex = decoder.readInteger();
        uid = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // All eight values are written every time; there are no optional fields in this layout.
        int i = encoder.beginSequence();
        encoder.writeInteger(time);
        encoder.writeOctetString(remark);
        encoder.writeOctetString(message);
        encoder.writeOctetString(nickname);
        encoder.writeInteger(extraValue);
        encoder.writeOctetString(extraText);
        encoder.writeInteger(sex);
        encoder.writeInteger(uid);
        encoder.endSequence(i);
    }

    /**
     * Labels are lowercase, such as "extravalue" and "extratext". Integer fields print through
     * BigInteger.toString, so time, extraValue, sex and uid must be non-null; the byte arrays go
     * through ByteFormat.format.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("time = ");
        printstream.print(time.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("remark = ");
        printstream.print(ByteFormat.format(remark));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("message = ");
        printstream.print(ByteFormat.format(message));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("nickname = ");
        printstream.print(ByteFormat.format(nickname));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("extravalue = ");
        printstream.print(extraValue.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("extratext = ");
        printstream.print(ByteFormat.format(extraText));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("sex = ");
        printstream.print(sex.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // uid is the last field, so its line ends without a comma before the closing brace.
        printstream.print("uid = ");
        printstream.print(uid.toString());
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
        // At indent zero each field line begins with two spaces and the brace has none.
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Holds a profile modification request of three byte strings (icon, nickname, signature) and two
 * integers (sex, secretStatus), and maps it to and from an ASN sequence. decode and encode walk
 * the five fields in the same fixed order, which must match between them. printIndented writes a
 * readable block with one field per line, and toString renders it at indent 0 into a String.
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
 * Profile modification request.
 */
public class ModifyInfo
{
    public byte[] icon;
    public BigInteger sex;
    public byte[] nickname;
    public byte[] signature;
    public BigInteger secretStatus;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The int from beginSequence identifies the open sequence; endSequence takes it back once
        // all five fields are read.
        int i = decoder.beginSequence();
        icon = decoder.readOctetString();
        sex = decoder.readInteger();
        nickname = decoder.readOctetString();
        signature = decoder.readOctetString();
        secretStatus = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // The field order here, icon, sex, nickname, signature, secretStatus, mirrors decode; any
        // change must be made in both places.
        int i = encoder.beginSequence();
        encoder.writeOctetString(icon);
        encoder.writeInteger(sex);
        encoder.writeOctetString(nickname);
        encoder.writeOctetString(signature);
        encoder.writeInteger(secretStatus);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        // Each field line is indented i + 2 spaces, so i = 0 gives two-space field lines and a
        // brace in column 0.
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("icon = ");
        printstream.print(ByteFormat.format(icon));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("sex = ");
        // The integer fields are printed with BigInteger.toString, so a null sex or secretStatus
        // throws NullPointerException here. The byte fields go through ByteFormat.format instead.
        printstream.print(sex.toString());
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
        printstream.print("signature = ");
        printstream.print(ByteFormat.format(signature));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // The printed label is the lowercase "secretstatus", not the field name. The last field
        // ends its line without a comma before the closing brace.
        printstream.print("secretstatus = ");
        printstream.print(secretStatus.toString());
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

/*
 * Codes client info bytes, a uid and an IP address integer as one ASN.1 sequence, with the octet
 * string first and the two integers after it. decode and encode follow that one order. uid and
 * ipAddress share a type, so a swap in only one method would still run but would exchange them.
 * printIndented shows the bytes through ByteFormat and the integers in decimal.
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
 * Request for a user's profile, with the client info and ip address.
 */
public class ProfileRequest
{
    public byte[] clientInfo;
    public BigInteger uid;
    /**
     * Kept as a BigInteger and printed by BigInteger.toString, so its text form is one decimal
     * number, not a dotted address.
     */
    public BigInteger ipAddress;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // clientInfo comes first here, unlike PairInfoRequest, where uid leads; each class must
        // match its own wire order in both decode and encode.
        clientInfo = decoder.readOctetString();
        uid = decoder.readInteger();
        ipAddress = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeOctetString(clientInfo);
        encoder.writeInteger(uid);
        encoder.writeInteger(ipAddress);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("clientinfo = ");
        printstream.print(ByteFormat.format(clientInfo));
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
        // At depth 0 this line reads "  ipaddress = " followed by the decimal value, with no
        // trailing comma since it is the last field; a newline and "}" follow.
        printstream.print("ipaddress = ");
        printstream.print(ipAddress.toString());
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

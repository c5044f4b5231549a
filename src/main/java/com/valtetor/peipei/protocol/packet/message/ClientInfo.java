/*
 * Describes the sending client in ten values packed into one encoded sequence: an integer offset;
 * five octet strings for versions, extra, device info and channel; an integer network type; an
 * octet-string device token; and integer width and height. decode fills each public field in that
 * exact order and encode writes them back in the same order, so the two must change together.
 * printIndented writes one labelled line per field, and toString captures it at indent zero.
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
 * Client device and version information.
 */
public class ClientInfo
{
    public BigInteger offset;
    public byte[] appVersion;
    public byte[] extra;
    public byte[] deviceInfo;
    public byte[] sdkVersion;
    public byte[] channelId;
    public BigInteger networkType;
    public byte[] deviceToken;
    public BigInteger width;
    public BigInteger height;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Integer and octet-string reads alternate at fixed positions. Inserting or moving a field
        // here shifts every later value unless encode and the other side shift too.
        int i = decoder.beginSequence();
        offset = decoder.readInteger();
        appVersion = decoder.readOctetString();
        extra = decoder.readOctetString();
        deviceInfo = decoder.readOctetString();
        sdkVersion = decoder.readOctetString();
        channelId = decoder.readOctetString();
        networkType = decoder.readInteger();
        deviceToken = decoder.readOctetString();
        width = decoder.readInteger();
        height = decoder.readInteger();
        decoder.endSequence(i);
    }

    /**
     * Writes all ten values unconditionally in decode's order; there is no optional field in this
     * layout.
     */
    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(offset);
        encoder.writeOctetString(appVersion);
        encoder.writeOctetString(extra);
        encoder.writeOctetString(deviceInfo);
        encoder.writeOctetString(sdkVersion);
        encoder.writeOctetString(channelId);
        encoder.writeInteger(networkType);
        encoder.writeOctetString(deviceToken);
        encoder.writeInteger(width);
        encoder.writeInteger(height);
        encoder.endSequence(i);
    }

    /**
     * Labels are lowercase, such as "appversion" and "devicetoken", so searches in logs should use
     * them rather than the field names. Byte arrays go through ByteFormat.format and integers
     * through toString, so a null integer field throws NullPointerException.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("offset = ");
        printstream.print(offset.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("appversion = ");
        printstream.print(ByteFormat.format(appVersion));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("extra = ");
        printstream.print(ByteFormat.format(extra));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("deviceinfo = ");
        printstream.print(ByteFormat.format(deviceInfo));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("sdkversion = ");
        printstream.print(ByteFormat.format(sdkVersion));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("channelid = ");
        printstream.print(ByteFormat.format(channelId));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // networkType is printed as a decimal integer like width and height, not through
        // ByteFormat.
        printstream.print("networktype = ");
        printstream.print(networkType.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("devicetoken = ");
        printstream.print(ByteFormat.format(deviceToken));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("width = ");
        printstream.print(width.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // height is the last field, so its line has no trailing comma.
        printstream.print("height = ");
        printstream.print(height.toString());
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
        // Indent zero places two spaces before each field line and none before the closing brace.
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

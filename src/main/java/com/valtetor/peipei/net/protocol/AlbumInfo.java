/*
 * Holds one album record and converts it to and from ASN.1 through the AsnDecoder or AsnEncoder it
 * is given. decode and encode visit the eight fields in the same order: two integers, then four
 * octet strings, then two integers. The two methods must therefore change together whenever the
 * peer's layout changes. printIndented writes a readable nested form, and toString captures that
 * form as a string.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * One photo album: its ids, name, cover and picture keys, who may see it and when it last changed.
 */
public class AlbumInfo
{
    public BigInteger albumId;
    public BigInteger id;
    public byte[] name;
    public byte[] cover;
    public byte[] coverKey;
    public byte[] picKey;
    public BigInteger loyalty;
    public BigInteger updateTime;

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // beginSequence returns a marker that endSequence needs to close this sequence, and the
        // fields must be read in exactly the order encode writes them.
        int i = decoder.beginSequence();
        albumId = decoder.readInteger();
        id = decoder.readInteger();
        name = decoder.readOctetString();
        cover = decoder.readOctetString();
        coverKey = decoder.readOctetString();
        picKey = decoder.readOctetString();
        // Read as an INTEGER after the four octet strings; moving it would shift every later
        // field.
        loyalty = decoder.readInteger();
        updateTime = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // The marker from beginSequence goes to endSequence so the encoder closes the sequence it
        // opened; the write order mirrors decode.
        int i = encoder.beginSequence();
        encoder.writeInteger(albumId);
        encoder.writeInteger(id);
        encoder.writeOctetString(name);
        encoder.writeOctetString(cover);
        encoder.writeOctetString(coverKey);
        encoder.writeOctetString(picKey);
        encoder.writeInteger(loyalty);
        encoder.writeInteger(updateTime);
        encoder.endSequence(i);
    }

    /**
     * Prints each field on its own line, indented by i + 2 spaces, and the closing brace at i
     * spaces with no newline after it. For i = 4, each field line starts with six spaces and the
     * brace with four. Every field is dereferenced, so all of them must be set, as decode does,
     * before printing.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("albumid = ");
        printstream.print(albumId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("id = ");
        printstream.print(id.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("name = ");
        // Octet strings go through ByteFormat.format rather than being printed as raw bytes.
        printstream.print(ByteFormat.format(name));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("cover = ");
        printstream.print(ByteFormat.format(cover));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("coverkey = ");
        printstream.print(ByteFormat.format(coverKey));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("pickey = ");
        printstream.print(ByteFormat.format(picKey));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("loyalty = ");
        printstream.print(loyalty.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("updatetime = ");
        printstream.print(updateTime.toString());
        // The last field ends its line without a comma, unlike the seven before it.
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
        // Prints at indent 0, so the field lines get two spaces and the brace none.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        // Closing the PrintStream flushes it into the byte buffer before the buffer is read, and
        // the bytes become text in the platform default charset.
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

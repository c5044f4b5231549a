/*
 * Holds one topic follow record as an ASN sequence: a TopicRevision, a FollowerItem, six revInt
 * integers and four revStr octet strings. decode reads and encode writes these in one fixed order,
 * nested records first, and the two methods must stay in step. print gives an indented, readable
 * dump, and toString returns it as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TopicFollowRecord
{
    /**
     * The constructor creates both nested records, and decode fills them in place. The integer and
     * byte fields stay null until decoded or assigned.
     */
    public TopicRevision followShowInfo;
    public FollowerItem topicInfo;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public BigInteger revInt2;
    public BigInteger revInt3;
    public BigInteger revInt4;
    public BigInteger revInt5;
    public byte[] revStr0;
    public byte[] revStr1;
    public byte[] revStr2;
    public byte[] revStr3;

    public TopicFollowRecord()
    {
        followShowInfo = new TopicRevision();
        topicInfo = new FollowerItem();
    }

    /**
     * The nested types use different method names: followShowInfo reads via readFrom and writes
     * via writeTo, while topicInfo uses decode and encode. Both consume their part of this
     * sequence before the integers.
     */
    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The marker from beginSequence is passed to checkEnd after revStr3, which closes this
        // sequence.
        int i = decoder.beginSequence();
        followShowInfo.readFrom(decoder);
        topicInfo.decode(decoder);
        revInt0 = decoder.readInteger();
        revInt1 = decoder.readInteger();
        revInt2 = decoder.readInteger();
        revInt3 = decoder.readInteger();
        revInt4 = decoder.readInteger();
        revInt5 = decoder.readInteger();
        revStr0 = decoder.readOctetString();
        revStr1 = decoder.readOctetString();
        revStr2 = decoder.readOctetString();
        revStr3 = decoder.readOctetString();
        decoder.checkEnd(i);
    }

    /**
     * Writes in the same order decode reads: the two nested records, six integers, then four octet
     * strings, between beginSequence and endSequence with one marker.
     */
    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        followShowInfo.writeTo(encoder);
        topicInfo.encode(encoder);
        encoder.writeInteger(revInt0);
        encoder.writeInteger(revInt1);
        encoder.writeInteger(revInt2);
        encoder.writeInteger(revInt3);
        encoder.writeInteger(revInt4);
        encoder.writeInteger(revInt5);
        encoder.writeOctetString(revStr0);
        encoder.writeOctetString(revStr1);
        encoder.writeOctetString(revStr2);
        encoder.writeOctetString(revStr3);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    /**
     * Each field is printed on its own line at i + 2 spaces with a trailing comma, except after
     * revstr3. With i = 0, fields are indented two spaces and the brace sits at column zero
     * without a newline. All six revInt fields must be non-null, because toString is called on
     * each.
     */
    public void print(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int j = 0; j < i + 2; j++)
            printstream.print(' ');

        printstream.print("followshowinfo = ");
        // Nested records print at i + 2, so their closing brace lines up with this field name.
        followShowInfo.dumpIndented(printstream, i + 2);
        printstream.println(',');
        for(int k = 0; k < i + 2; k++)
            printstream.print(' ');

        printstream.print("topicinfo = ");
        topicInfo.printIndented(printstream, i + 2);
        printstream.println(',');
        for(int l = 0; l < i + 2; l++)
            printstream.print(' ');

        printstream.print("revint0 = ");
        printstream.print(revInt0.toString());
        printstream.println(',');
        for(int i1 = 0; i1 < i + 2; i1++)
            printstream.print(' ');

        printstream.print("revint1 = ");
        printstream.print(revInt1.toString());
        printstream.println(',');
        for(int j1 = 0; j1 < i + 2; j1++)
            printstream.print(' ');

        printstream.print("revint2 = ");
        printstream.print(revInt2.toString());
        printstream.println(',');
        for(int k1 = 0; k1 < i + 2; k1++)
            printstream.print(' ');

        printstream.print("revint3 = ");
        printstream.print(revInt3.toString());
        printstream.println(',');
        for(int l1 = 0; l1 < i + 2; l1++)
            printstream.print(' ');

        printstream.print("revint4 = ");
        printstream.print(revInt4.toString());
        printstream.println(',');
        for(int i2 = 0; i2 < i + 2; i2++)
            printstream.print(' ');

        printstream.print("revint5 = ");
        printstream.print(revInt5.toString());
        printstream.println(',');
        for(int j2 = 0; j2 < i + 2; j2++)
            printstream.print(' ');

        printstream.print("revstr0 = ");
        printstream.print(ByteFormat.format(revStr0));
        printstream.println(',');
        for(int k2 = 0; k2 < i + 2; k2++)
            printstream.print(' ');

        printstream.print("revstr1 = ");
        printstream.print(ByteFormat.format(revStr1));
        printstream.println(',');
        for(int l2 = 0; l2 < i + 2; l2++)
            printstream.print(' ');

        printstream.print("revstr2 = ");
        printstream.print(ByteFormat.format(revStr2));
        printstream.println(',');
        for(int i3 = 0; i3 < i + 2; i3++)
            printstream.print(' ');

        printstream.print("revstr3 = ");
        printstream.print(ByteFormat.format(revStr3));
        printstream.println();
        for(int j3 = 0; j3 < i; j3++)
            printstream.print(' ');

        printstream.print('}');
    }

    @Override
    public String toString()
    {
        // Prints into an in-memory buffer and closes the stream to flush it before building the
        // String.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

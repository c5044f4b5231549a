/*
 * Joins a UserInfo, an ActivityParticipant, a revInt integer and a revStr octet string into one
 * ASN sequence. decode and encode process these in the same order: the nested records hand off to
 * their own decode and encode on the shared stream, then the two scalar values follow. print and
 * toString give an indented dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SkillInterestItem
{
    public UserInfo participantUserInfo;
    public ActivityParticipant participantInfo;
    public BigInteger revInt;
    public byte[] revStr;

    /**
     * The nested records are created here and filled in place by decode. revInt and revStr remain
     * null until decoded or set.
     */
    public SkillInterestItem()
    {
        participantUserInfo = new UserInfo();
        participantInfo = new ActivityParticipant();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The nested records must be read before revInt and revStr because encode writes them
        // first. Any change in order has to be made in both methods.
        int i = decoder.beginSequence();
        participantUserInfo.decode(decoder);
        participantInfo.decode(decoder);
        revInt = decoder.readInteger();
        revStr = decoder.readOctetString();
        decoder.checkEnd(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        participantUserInfo.encode(encoder);
        participantInfo.encode(encoder);
        encoder.writeInteger(revInt);
        encoder.writeOctetString(revStr);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    /**
     * Nested records print at i + 2 with their braces under the field name. revInt must be
     * non-null because its toString is called. The closing brace sits at i spaces with no newline.
     */
    public void print(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int j = 0; j < i + 2; j++)
            printstream.print(' ');

        printstream.print("participantuserinfo = ");
        participantUserInfo.dump(printstream, i + 2);
        printstream.println(',');
        for(int k = 0; k < i + 2; k++)
            printstream.print(' ');

        printstream.print("participantinfo = ");
        participantInfo.dumpIndented(printstream, i + 2);
        printstream.println(',');
        for(int l = 0; l < i + 2; l++)
            printstream.print(' ');

        printstream.print("revint = ");
        printstream.print(revInt.toString());
        printstream.println(',');
        for(int i1 = 0; i1 < i + 2; i1++)
            printstream.print(' ');

        printstream.print("revstr = ");
        printstream.print(ByteFormat.format(revStr));
        printstream.println();
        for(int j1 = 0; j1 < i; j1++)
            printstream.print(' ');

        printstream.print('}');
    }

    @Override
    public String toString()
    {
        // Captures print's output in a byte buffer, closing the stream to flush it before
        // returning the text.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

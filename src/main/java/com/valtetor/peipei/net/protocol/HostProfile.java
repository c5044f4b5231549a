/*
 * Groups a UserProfile, a GiftSelectEvent and a UserInfo into one ASN sequence. decode and encode
 * pass the shared decoder or encoder to each nested record in the same fixed order, so the records
 * are read back in the order they were written. print and toString give an indented dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class HostProfile
{
    public UserProfile skillInfo;
    public GiftSelectEvent giftInfo;
    public UserInfo hostUserInfo;

    /**
     * Creates the nested records up front, so decode fills them in place instead of replacing
     * them.
     */
    public HostProfile()
    {
        skillInfo = new UserProfile();
        giftInfo = new GiftSelectEvent();
        hostUserInfo = new UserInfo();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        // The nested types use different method names (readFrom, decode), but each reads its own
        // part of this sequence in turn.
        skillInfo.readFrom(decoder);
        giftInfo.decode(decoder);
        hostUserInfo.decode(decoder);
        decoder.checkEnd(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        skillInfo.writeTo(encoder);
        giftInfo.encode(encoder);
        hostUserInfo.encode(encoder);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    /**
     * Each nested record prints at i + 2. The last one ends its line without a comma, and the
     * brace goes at i spaces with no trailing newline for the caller.
     */
    public void print(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int j = 0; j < i + 2; j++)
            printstream.print(' ');

        printstream.print("skillinfo = ");
        skillInfo.printTo(printstream, i + 2);
        printstream.println(',');
        for(int k = 0; k < i + 2; k++)
            printstream.print(' ');

        printstream.print("giftinfo = ");
        giftInfo.printIndented(printstream, i + 2);
        printstream.println(',');
        for(int l = 0; l < i + 2; l++)
            printstream.print(' ');

        printstream.print("hostuserinfo = ");
        hostUserInfo.dump(printstream, i + 2);
        printstream.println();
        for(int i1 = 0; i1 < i; i1++)
            printstream.print(' ');

        printstream.print('}');
    }

    @Override
    public String toString()
    {
        // Captures print's output in memory and flushes it by closing the stream before converting
        // to a String.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

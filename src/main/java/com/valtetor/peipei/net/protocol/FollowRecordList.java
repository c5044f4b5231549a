/*
 * Keeps FollowRecord2 entries in a Vector and converts them to and from an ASN SEQUENCE OF. decode
 * builds one new record per encoded element until the sequence ends. encode writes the elements in
 * Vector order. print and toString produce an indented dump that nests each record's own dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Elements are untyped here, but encode and print cast each one to FollowRecord2, so any other
 * element type throws ClassCastException there.
 */
public class FollowRecordList extends Vector
{

    public FollowRecordList()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Decoding appends to whatever the Vector already holds. An empty encoded list adds
        // nothing.
        int i = decoder.beginSequenceOf();
        // read elements until the end of the SEQUENCE OF is reached
        do
        {
            if(decoder.checkEnd(i))
                break;
            // A fresh record for each element keeps elements from sharing nested objects.
            FollowRecord2 followrecord2 = new FollowRecord2();
            followrecord2.decode(decoder);
            addElement(followrecord2);
        } while(true);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequenceOf();
        Enumeration enumeration = elements();
        do
        {
            if(!enumeration.hasMoreElements())
                break;
            FollowRecord2 followrecord2 = (FollowRecord2)enumeration.nextElement();
            followrecord2.encode(encoder);
        } while(true);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    public void print(PrintStream printstream, int i)
    {
        // flag is false only after an element that has more following, so a comma line comes
        // before each element except the first. Two elements print as: header, element, comma,
        // element, newline, brace. An empty list prints only the header line and the brace at i
        // spaces.
        boolean flag = true;
        printstream.println("{ -- SEQUENCE OF --");
        for(Enumeration enumeration = elements(); enumeration.hasMoreElements();)
        {
            if(!flag)
                printstream.println(',');
            for(int j = 0; j < i + 2; j++)
                printstream.print(' ');

            FollowRecord2 followrecord2 = (FollowRecord2)enumeration.nextElement();
            followrecord2.print(printstream, i + 2);
            if(!enumeration.hasMoreElements())
            {
                printstream.println();
                flag = true;
            } else
            {
                flag = false;
            }
        }

        for(int k = 0; k < i; k++)
            printstream.print(' ');

        printstream.print('}');
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

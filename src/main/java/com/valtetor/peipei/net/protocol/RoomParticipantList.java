/*
 * Keeps SkillInterestItem entries in a Vector and converts them to and from an ASN SEQUENCE OF.
 * decode creates and fills one item per encoded element until the sequence ends. encode writes
 * each item in Vector order inside one sequence. print and toString produce a nested, indented
 * dump.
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
 * encode and print cast each element to SkillInterestItem, so elements of any other type cause
 * ClassCastException there.
 */
public class RoomParticipantList extends Vector
{

    public RoomParticipantList()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Decoded items are appended to any entries already held, and an empty encoded list leaves
        // the Vector unchanged.
        int i = decoder.beginSequenceOf();
        // read elements until the end of the SEQUENCE OF is reached
        do
        {
            if(decoder.checkEnd(i))
                break;
            // Each element gets its own item, so the nested records are not shared between
            // entries.
            SkillInterestItem skillinterestitem = new SkillInterestItem();
            skillinterestitem.decode(decoder);
            addElement(skillinterestitem);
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
            SkillInterestItem skillinterestitem = (SkillInterestItem)enumeration.nextElement();
            skillinterestitem.encode(encoder);
        } while(true);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    public void print(PrintStream printstream, int i)
    {
        // flag goes false only after an element that has more to follow, so a comma line goes
        // before each element except the first. The last element gets a newline. An empty list
        // prints the header and then the brace at i spaces.
        boolean flag = true;
        printstream.println("{ -- SEQUENCE OF --");
        for(Enumeration enumeration = elements(); enumeration.hasMoreElements();)
        {
            if(!flag)
                printstream.println(',');
            for(int j = 0; j < i + 2; j++)
                printstream.print(' ');

            SkillInterestItem skillinterestitem = (SkillInterestItem)enumeration.nextElement();
            skillinterestitem.print(printstream, i + 2);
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
        // Builds the string by printing into a byte buffer and closing the stream so all output is
        // flushed.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

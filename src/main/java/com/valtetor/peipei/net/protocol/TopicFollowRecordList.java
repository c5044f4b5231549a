/*
 * Keeps TopicFollowRecord entries in a Vector and converts them to and from an ASN SEQUENCE OF.
 * decode builds and adds one record per encoded element until the sequence ends. encode writes the
 * elements in Vector order within one sequence. print and toString nest each record's dump inside
 * the list dump.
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
 * Elements are cast to TopicFollowRecord in encode and print, so storing any other type leads to
 * ClassCastException at those points.
 */
public class TopicFollowRecordList extends Vector
{

    public TopicFollowRecordList()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // decode adds to the current contents rather than replacing them, and an empty encoded
        // list adds nothing.
        int i = decoder.beginSequenceOf();
        // read elements until the end of the SEQUENCE OF is reached
        do
        {
            if(decoder.checkEnd(i))
                break;
            // A separate record for each element stops entries from sharing nested objects.
            TopicFollowRecord topicfollowrecord = new TopicFollowRecord();
            topicfollowrecord.decode(decoder);
            addElement(topicfollowrecord);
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
            TopicFollowRecord topicfollowrecord = (TopicFollowRecord)enumeration.nextElement();
            topicfollowrecord.encode(encoder);
        } while(true);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    public void print(PrintStream printstream, int i)
    {
        // flag is false only after an element with a successor, so a comma line comes before each
        // element except the first, and the last element is followed by a newline. With one
        // element there is no comma. With none, only the header and the brace at i spaces are
        // printed.
        boolean flag = true;
        printstream.println("{ -- SEQUENCE OF --");
        for(Enumeration enumeration = elements(); enumeration.hasMoreElements();)
        {
            if(!flag)
                printstream.println(',');
            for(int j = 0; j < i + 2; j++)
                printstream.print(' ');

            TopicFollowRecord topicfollowrecord = (TopicFollowRecord)enumeration.nextElement();
            topicfollowrecord.print(printstream, i + 2);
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
        // Renders print's output into a byte buffer, closing the stream to flush it before
        // returning the text.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Keeps HostProfile entries in a Vector and converts them to and from an ASN SEQUENCE OF. decode
 * adds a newly built profile for each encoded element until the sequence ends. encode writes the
 * elements in Vector order inside one sequence. print and toString nest each profile's dump inside
 * a list dump.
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
 * encode and print cast every element to HostProfile, so adding any other type leads to
 * ClassCastException there.
 */
public class HostProfileList extends Vector
{

    public HostProfileList()
    {
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // Elements are appended after any already present, so calling decode twice keeps both
        // batches.
        int i = decoder.beginSequenceOf();
        // read elements until the end of the SEQUENCE OF is reached
        do
        {
            if(decoder.checkEnd(i))
                break;
            // One new profile per element means no two entries share nested records.
            HostProfile hostprofile = new HostProfile();
            hostprofile.decode(decoder);
            addElement(hostprofile);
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
            HostProfile hostprofile = (HostProfile)enumeration.nextElement();
            hostprofile.encode(encoder);
        } while(true);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    public void print(PrintStream printstream, int i)
    {
        // flag is false only after an element that has a successor, so the comma line comes before
        // every element but the first. With three elements, two commas are printed, and a newline
        // follows the third. An empty list prints just the header and the closing brace.
        boolean flag = true;
        printstream.println("{ -- SEQUENCE OF --");
        for(Enumeration enumeration = elements(); enumeration.hasMoreElements();)
        {
            if(!flag)
                printstream.println(',');
            for(int j = 0; j < i + 2; j++)
                printstream.print(' ');

            HostProfile hostprofile = (HostProfile)enumeration.nextElement();
            hostprofile.print(printstream, i + 2);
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

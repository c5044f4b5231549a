/*
 * Maps a list of GiftRecord entries to and from an ASN.1 SEQUENCE OF through the asn codec, and
 * renders that list as indented text. The Vector itself holds the elements, so decode appends into
 * it, encode walks it in index order, and the text dump prints each element through
 * GiftRecord.dump.
 */
package com.valtetor.peipei.net.protocol.bean;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.net.protocol.GiftRecord;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * A SEQUENCE OF GiftRecord coin records.
 */
public class RecordInfoList extends Vector
{
    /**
     * Appends to what the list already holds; an empty SEQUENCE OF adds nothing.
     */
    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequenceOf();
        // The value returned by beginSequenceOf is what endOf tests, so the loop stops once the
        // enclosed elements run out.
        while (!decoder.endOf(i))
        {
            // Each element gets a new GiftRecord because every decoded record is stored in the
            // list, not reused.
            GiftRecord element = new GiftRecord();
            element.decode(decoder);
            addElement(element);
        }
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequenceOf();
        Enumeration elements = elements();
        // Every element must be a GiftRecord; anything else added through the Vector methods
        // throws ClassCastException here.
        while (elements.hasMoreElements())
        {
            ((GiftRecord) elements.nextElement()).encode(encoder);
        }
        encoder.endOf(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE OF --");
        Enumeration elements = elements();
        while (elements.hasMoreElements())
        {
            for (int j = 0; j < i + 2; j++)
            {
                printstream.print(' ');
            }
            ((GiftRecord) elements.nextElement()).dump(printstream, i + 2);
            // A comma follows each element except the last; with two records at indent 0 the text
            // is "{ -- SEQUENCE OF --", then "  r1,", then "  r2", then "}".
            printstream.println(elements.hasMoreElements() ? "," : "");
        }
        for (int j = 0; j < i; j++)
        {
            printstream.print(' ');
        }
        // The closing brace ends without a newline so that an enclosing printIndented can append
        // its own comma or line break.
        printstream.print('}');
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        // Closing the PrintStream flushes it, so the buffer holds all the text before it becomes a
        // String in the platform default charset.
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

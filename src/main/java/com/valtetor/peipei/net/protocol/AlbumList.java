/*
 * Carries a list of AlbumInfo2 entries through ASN.1. read decodes elements until the sequence-of
 * ends, write encodes them in list order inside a sequence-of, and printIndented renders them
 * nested. Because the list is a plain Vector, callers add or remove entries directly.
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
 * A raw Vector of AlbumInfo2. read appends, so decoding into a non-empty list keeps the old elements.
 */
public class AlbumList extends Vector 
{

    public AlbumList() 
    {
        super();
    }

    public void read(AsnDecoder istream) throws AsnException
    {
        int len = istream.beginSequenceOf();

        // checkEnd(len) is tested before each element, so an empty sequence-of yields no elements.
        while (!istream.checkEnd(len)) {
            AlbumInfo2 e = new AlbumInfo2();
            e.read(istream);
            addElement(e);
        }
    }

    public void write(AsnEncoder ostream) throws AsnException
    {
        int len = ostream.beginSequenceOf();

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            // Every element must be an AlbumInfo2, or the cast throws.
            AlbumInfo2 element = (AlbumInfo2) e.nextElement();
            element.write(ostream);
        }

        ostream.endSequence(len);
    }

    public void print(PrintStream s) 
    { 
        printIndented(s, 0); 
    }

    /**
     * The first flag puts a comma and newline before every element after the first, and the last
     * element is followed only by a newline. An empty list prints just the header line and the
     * closing brace at indent.
     */
    public void printIndented(PrintStream out, int indent) 
    {
        out.println("{ -- SEQUENCE OF --");

        boolean first = true;

        for (Enumeration e = elements(); e.hasMoreElements(); ) {
            if (!first) {
                out.println(',');
            }
            for (int i = 0; i < (indent+2); i++) {
                out.print(' ');
            }
            AlbumInfo2 element = (AlbumInfo2) e.nextElement();
            element.printIndented(out, indent + 2);
            if (e.hasMoreElements()) {
                first = false;
            } else {
                out.println();
                first = true;
            }
        }

        for (int i = 0; i < indent; i++) {
            out.print(' ');
        }
        out.print('}');

    }

    @Override
    public String toString() 
    {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(s);
        print(out);
        out.close();
        return s.toString();
    }

}

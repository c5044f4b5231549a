/*
 * Holds AlbumInfo2 elements and moves them to and from a SEQUENCE OF through each element's read
 * and write methods, in list order. dump prints the list as indented text with each element
 * rendered by printIndented, and toString captures that text through an in-memory PrintStream.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Every element this code reads, writes or prints is cast to AlbumInfo2. Any other object added to
 * this raw Vector throws ClassCastException in encode or dump.
 */
public class TodoContentList extends Vector
{
    
    public void decode(AsnDecoder decoder) throws AsnException
    {
        int seqDecodeLen = decoder.beginSequenceOf();
        // Existing contents are kept. Decoded elements are appended after them until endSequence,
        // given the value from beginSequenceOf, returns true.
        while ( !decoder.endSequence(seqDecodeLen) )
        {
            AlbumInfo2 element = new AlbumInfo2();
            element.read(decoder);
            addElement(element);
        }
    }
    
    public void encode(AsnEncoder encoder) throws AsnException
    {
        int seqEncodeLen = encoder.beginSequenceOf();
        
        for ( Enumeration e = this.elements(); e.hasMoreElements(); )
        {
            AlbumInfo2 element = (AlbumInfo2)e.nextElement();
            element.write(encoder);
        }
        
        encoder.endSequence(seqEncodeLen);
    }
    
    public void dump(PrintStream s)
    {
        dump(s, 0);
    }
    
    public void dump(PrintStream s, int indent)
    {
        s.println("{ -- SEQUENCE OF --");
        
        boolean comma = false;
        for ( Enumeration e = this.elements(); e.hasMoreElements(); )
        {
            if ( comma )
            {
                s.println(',');
            }
            
            for ( int i = 0; i < indent + 2; i++)
                s.print(' ');
            AlbumInfo2 element = (AlbumInfo2)e.nextElement();
            element.printIndented(s, indent + 2);
                       
            // With two elements, the first is printed, then a comma and a newline come before the
            // second, then a newline follows it. An empty list prints only the header line and the
            // closing brace at indent spaces.
            if ( !e.hasMoreElements() )
            {
                s.println();
                comma = false;
            }
            else
            {
                comma = true;
            }
        }
        
        for ( int i = 0; i < indent; i++)
            s.print(' ');
        s.print('}');
    }
    
    @Override
    public String toString()
    {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        this.dump(ps);
        ps.close();
        return bos.toString();
    }
}

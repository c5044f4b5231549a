/*
 * Packs a byte array and three integers into one encoded sequence, with writeTo and readFrom
 * handling them in the same order, bytes first. The text methods print the bytes through
 * ByteFormat and the integers through toString, so all four fields must be set before dump or
 * toString.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ImageCacheInfo
{
    /**
     * Read with readBytes and written with writeBytes, unlike the integer fields; it starts null
     * like the others.
     */
    public byte[] key;

    public BigInteger width;

    public BigInteger height;

    public BigInteger sinceModTime;

    /** Default constructor */
    public ImageCacheInfo()
    {
    }

    public void readFrom(AsnDecoder istream) throws AsnException
    {
        int msgpp_k = istream.readSequenceBegin();
        // The byte field comes first on both sides, so moving it in readFrom alone would misalign
        // every later field.
        key=istream.readBytes();
        width=istream.readBigInteger();
        height=istream.readBigInteger();
        sinceModTime=istream.readBigInteger();
        istream.readSequenceEnd(msgpp_k);
    }

    public void writeTo(AsnEncoder ostream) throws AsnException
    {   
        int msgpp_k = ostream.writeSequenceBegin();
        ostream.writeBytes(key);
        ostream.writeBigInteger(width);
        ostream.writeBigInteger(height);
        ostream.writeBigInteger(sinceModTime);
        ostream.writeSequenceEnd(msgpp_k);
    }

    public void dump(PrintStream ps)
    {
        dumpIndented(ps, 0);
    }

    public void dumpIndented(PrintStream ps, int indent)
    {
        int msgpp_i;
        ps.println("{ -- SEQUENCE --");
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("key = ");
        // Bytes print through ByteFormat rather than toString, which for an array shows only
        // its type and identity hash.
        ps.print(ByteFormat.format(this.key));
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("width = ");
        ps.print(width.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("height = ");
        ps.print(height.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("sincemodtime = ");
        ps.print(sinceModTime.toString());
        ps.println();
        for(msgpp_i=0; msgpp_i<indent; msgpp_i++)
            ps.print(' ');
        ps.print('}');
    }

    public String toString()
    {
        // dump writes into an in-memory buffer; closing the PrintStream flushes it, and the
        // buffer's bytes become a String in the platform default charset.
        ByteArrayOutputStream msgpp_baos = new ByteArrayOutputStream();
        PrintStream msgpp_ps = new PrintStream(msgpp_baos);
        dump(msgpp_ps);
        msgpp_ps.close();
        return msgpp_baos.toString();
    }
}

/*
 * Carries a single integer through one encoded sequence; readFrom and writeTo each handle it
 * between the begin and end calls, and the text methods render it as indented text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UidNotify
{
    public BigInteger uid;

    /** Default constructor */
    public UidNotify()
    {
    }

    public void readFrom(AsnDecoder istream) throws AsnException
    {
        // The value returned here is passed back to readSequenceEnd, pairing the two calls around
        // the one field.
        int msgpp_k = istream.readSequenceBegin();
        uid=istream.readBigInteger();
        istream.readSequenceEnd(msgpp_k);
    }

    public void writeTo(AsnEncoder ostream) throws AsnException
    {   
        int msgpp_k = ostream.writeSequenceBegin();
        ostream.writeBigInteger(uid);
        ostream.writeSequenceEnd(msgpp_k);
    }

    public void dump(PrintStream ps)
    {
        dumpIndented(ps, 0);
    }

    public void dumpIndented(PrintStream ps, int indent)
    {
        int msgpp_i;
        // The closing brace is written with print rather than println, so the caller decides what
        // follows it and toString output has no trailing newline.
        ps.println("{ -- SEQUENCE --");
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("uid = ");
        ps.print(uid.toString());
        ps.println();
        for(msgpp_i=0; msgpp_i<indent; msgpp_i++)
            ps.print(' ');
        ps.print('}');
    }

    public String toString()
    {
        ByteArrayOutputStream msgpp_baos = new ByteArrayOutputStream();
        PrintStream msgpp_ps = new PrintStream(msgpp_baos);
        dump(msgpp_ps);
        msgpp_ps.close();
        return msgpp_baos.toString();
    }
}

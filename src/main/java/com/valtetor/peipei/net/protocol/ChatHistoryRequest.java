/*
 * Carries four integers through one encoded sequence: readFrom fills the fields from a decoder and
 * writeTo emits them in the same order, while dump, dumpIndented and toString render them as
 * indented text. The fields start null, so writeTo and the text methods need all four set first,
 * and each decode replaces every field.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ChatHistoryRequest
{
    public BigInteger selfUid;

    public BigInteger hostUid;

    public BigInteger start;

    public BigInteger num;

    /** Default constructor */
    public ChatHistoryRequest()
    {
    }

    public void readFrom(AsnDecoder istream) throws AsnException
    {
        // The int returned by readSequenceBegin is kept and handed back to readSequenceEnd,
        // pairing the two calls around the fields.
        int msgpp_k = istream.readSequenceBegin();
        // Fields are read as selfUid, hostUid, start, num, the order writeTo uses; changing one
        // side alone would put values into the wrong fields on decode.
        selfUid=istream.readBigInteger();
        hostUid=istream.readBigInteger();
        start=istream.readBigInteger();
        num=istream.readBigInteger();
        istream.readSequenceEnd(msgpp_k);
    }

    public void writeTo(AsnEncoder ostream) throws AsnException
    {   
        int msgpp_k = ostream.writeSequenceBegin();
        ostream.writeBigInteger(selfUid);
        ostream.writeBigInteger(hostUid);
        ostream.writeBigInteger(start);
        ostream.writeBigInteger(num);
        ostream.writeSequenceEnd(msgpp_k);
    }

    public void dump(PrintStream ps)
    {
        dumpIndented(ps, 0);
    }

    public void dumpIndented(PrintStream ps, int indent)
    {
        int msgpp_i;
        // With indent 0 and every field 1, the output is this header, four lines such as "
        // selfuid = 1," where only the last lacks a comma, then "}" with no newline after it.
        ps.println("{ -- SEQUENCE --");
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("selfuid = ");
        ps.print(selfUid.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("hostuid = ");
        ps.print(hostUid.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("start = ");
        ps.print(start.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("num = ");
        ps.print(num.toString());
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

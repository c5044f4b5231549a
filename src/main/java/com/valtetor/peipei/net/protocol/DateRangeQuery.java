/*
 * Holds four integers and moves them through one encoded sequence: writeTo emits them in
 * declaration order and readFrom reads them back into the fields in that same order. dump,
 * dumpIndented and toString print them as indented text and need every field set, since each is
 * printed through toString.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class DateRangeQuery
{
    public BigInteger year;

    public BigInteger month;

    public BigInteger start;

    public BigInteger num;

    /** Default constructor */
    public DateRangeQuery()
    {
    }

    public void readFrom(AsnDecoder istream) throws AsnException
    {
        // No range or consistency check is made on the decoded values; whatever integers arrive
        // are stored as they are.
        int msgpp_k = istream.readSequenceBegin();
        year=istream.readBigInteger();
        month=istream.readBigInteger();
        start=istream.readBigInteger();
        num=istream.readBigInteger();
        istream.readSequenceEnd(msgpp_k);
    }

    public void writeTo(AsnEncoder ostream) throws AsnException
    {   
        int msgpp_k = ostream.writeSequenceBegin();
        ostream.writeBigInteger(year);
        ostream.writeBigInteger(month);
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
        // The header ends with a newline, so each field line starts with its own indent+2 spaces;
        // with indent 4 a field line starts with six spaces and the closing brace with four.
        ps.println("{ -- SEQUENCE --");
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("year = ");
        ps.print(year.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("month = ");
        ps.print(month.toString());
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

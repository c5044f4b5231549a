/*
 * Holds one record of four integers, one byte string, five more integers and five more byte
 * strings, and moves it between Java objects and an ASN codec. readFrom fills the public fields
 * from an AsnDecoder in a fixed order inside one sequence. writeTo emits the same fields in the
 * same order to an AsnEncoder, so the two methods must change together. dump prints the fields as
 * an indented text block, and toString captures that block as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ActCounter
{
    public BigInteger actId;
    public BigInteger createTime;
    public BigInteger num;
    public BigInteger span;
    public byte[]     actInfo;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public BigInteger revInt2;
    public BigInteger revInt3;
    public BigInteger revInt4;
    public byte[]     revStr0;
    public byte[]     revStr1;
    public byte[]     revStr2;
    public byte[]     revStr3;
    public byte[]     revStr4;

    public ActCounter()
    {
    }

    /**
     * Reads the fields strictly in declaration order, integers through readInteger and byte fields
     * through readOctetString. The value returned by beginSequence is handed back to endSequence
     * after the last field. Any added field must therefore go between those two calls, at the same
     * position it has in writeTo.
     */
    public void readFrom( com.asn.codec.AsnDecoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

         actId = _os.readInteger();

         createTime = _os.readInteger();

         num = _os.readInteger();

         span = _os.readInteger();

         actInfo = _os.readOctetString();

         revInt0 = _os.readInteger();

         revInt1 = _os.readInteger();

         revInt2 = _os.readInteger();

         revInt3 = _os.readInteger();

         revInt4 = _os.readInteger();

         revStr0 = _os.readOctetString();

         revStr1 = _os.readOctetString();

         revStr2 = _os.readOctetString();

         revStr3 = _os.readOctetString();

         revStr4 = _os.readOctetString();
        _os.endSequence(_pos_);
    }

    /**
     * Mirror of readFrom: the order of calls here is the wire order. Moving one call shifts every
     * later field for a reader that keeps the old order, and an integer would then be read where a
     * byte string was written.
     */
    public void writeTo( com.asn.codec.AsnEncoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

        _os.writeInteger( actId );

        _os.writeInteger( createTime );

        _os.writeInteger( num );

        _os.writeInteger( span );

        _os.writeOctetString( actInfo );

        _os.writeInteger( revInt0 );

        _os.writeInteger( revInt1 );

        _os.writeInteger( revInt2 );

        _os.writeInteger( revInt3 );

        _os.writeInteger( revInt4 );

        _os.writeOctetString( revStr0 );

        _os.writeOctetString( revStr1 );

        _os.writeOctetString( revStr2 );

        _os.writeOctetString( revStr3 );

        _os.writeOctetString( revStr4 );
        _os.endSequence(_pos_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * Prints one line per field, each indented level + 2 spaces, with a comma after every line
     * except the last. The closing brace is indented by level and has no newline, so a caller can
     * append its own separator. At level 0 the fields start at column 2 and the brace sits at
     * column 0. Each BigInteger field is printed with toString, so all of them must be non-null or
     * a NullPointerException is thrown.
     */
    public void dump(PrintStream _out, int level)
    {
        int i;
        _out.println("{ -- SEQUENCE --");
        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("actid = ");
        _out.print(actId.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("createtime = ");
        _out.print(createTime.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("num = ");
        _out.print(num.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("span = ");
        _out.print(span.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("actinfo = ");
        _out.print(ByteFormat.toDisplayString(actInfo));
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revint0 = ");
        _out.print(revInt0.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revint1 = ");
        _out.print(revInt1.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revint2 = ");
        _out.print(revInt2.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revint3 = ");
        _out.print(revInt3.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revint4 = ");
        _out.print(revInt4.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revstr0 = ");
        _out.print(ByteFormat.toDisplayString(revStr0));
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revstr1 = ");
        _out.print(ByteFormat.toDisplayString(revStr1));
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revstr2 = ");
        _out.print(ByteFormat.toDisplayString(revStr2));
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revstr3 = ");
        _out.print(ByteFormat.toDisplayString(revStr3));
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revstr4 = ");
        _out.print(ByteFormat.toDisplayString(revStr4));
        // The last field ends with a bare newline instead of a comma.
        _out.println();

        for (i = 0; i < level; i++) _out.print(' ');
        _out.print('}');
    }

    @Override
    public String toString()
    {
        // Dumps at level 0 into an in-memory buffer. Closing the PrintStream flushes it before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        dump(ps);
        ps.close();
        return os.toString();
    }
}

/*
 * Carries a result code, a message byte string, two counters and five further integers, and
 * converts them to and from an ASN sequence. readFrom and writeTo walk the fields in the same
 * fixed order, so a change to one must be mirrored in the other to keep encoded data readable.
 * dump renders the object as indented text, and toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FansStatResponse
{
    public BigInteger retCode;
    public byte[]     retMsg;
    public BigInteger fansCounter;
    public BigInteger visiteCounter;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public BigInteger revInt2;
    public BigInteger revInt3;
    public BigInteger revInt4;

    public FansStatResponse()
    {
    }

    /**
     * Reads retCode first, then retMsg as an octet string, then the seven remaining integers. The
     * value from beginSequence goes back to endSequence once all nine fields are read.
     */
    public void readFrom( com.asn.codec.AsnDecoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

         retCode = _os.readInteger();

         retMsg = _os.readOctetString();

         fansCounter = _os.readInteger();

         visiteCounter = _os.readInteger();

         revInt0 = _os.readInteger();

         revInt1 = _os.readInteger();

         revInt2 = _os.readInteger();

         revInt3 = _os.readInteger();

         revInt4 = _os.readInteger();
        _os.endSequence(_pos_);
    }

    /**
     * Writes the nine fields in the same order readFrom reads them. retMsg is the only octet
     * string, at the second position, and a reader must expect it there.
     */
    public void writeTo( com.asn.codec.AsnEncoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

        _os.writeInteger( retCode );

        _os.writeOctetString( retMsg );

        _os.writeInteger( fansCounter );

        _os.writeInteger( visiteCounter );

        _os.writeInteger( revInt0 );

        _os.writeInteger( revInt1 );

        _os.writeInteger( revInt2 );

        _os.writeInteger( revInt3 );

        _os.writeInteger( revInt4 );
        _os.endSequence(_pos_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * Each field line is indented level + 2 spaces and the closing brace by level; at level 4, for
     * example, fields start at column 6 and the brace at column 4. Every BigInteger field needs a
     * value, since toString is called on each one.
     */
    public void dump(PrintStream _out, int level)
    {
        int i;
        _out.println("{ -- SEQUENCE --");
        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("retcode = ");
        _out.print(retCode.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("retmsg = ");
        _out.print(ByteFormat.toDisplayString(retMsg));
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("fanscounter = ");
        _out.print(fansCounter.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("visitecounter = ");
        _out.print(visiteCounter.toString());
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
        // revInt4 is the last field, so no comma follows it.
        _out.println();

        for (i = 0; i < level; i++) _out.print(' ');
        _out.print('}');
    }

    @Override
    public String toString()
    {
        // Collects dump output into a buffer; close flushes the PrintStream before the buffer is
        // read.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        dump(ps);
        ps.close();
        return os.toString();
    }
}

/*
 * Wraps a single user number in a one-field sequence for the codec decoder and encoder, with an
 * indented text dump for print and toString.
 */
package com.valtetor.peipei.net.protocol;

public class UserUid
{
    public java.math.BigInteger uid;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        // Even one field sits inside its own sequence; the beginSequence marker is passed to
        // endSequence to close it.
        int _begin = _os.beginSequence();
        {
            uid = _os.readBigInteger();
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(uid);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * At depth 0 the output is the header, one line indented by 2 spaces, then '}' in column 0.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("uid = ");
        // A null uid throws NullPointerException here, so it must be set before printing.
        _out.print(uid.toString());
        _out.println();

        for (int _i = 0; _i < indentLevel; ++_i)
            _out.print(' ');
        _out.print('}');
    }

    @Override
    public String toString()
    {
        java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
        java.io.PrintStream _ps = new java.io.PrintStream(_out);
        // print at depth 0 fills the buffer, and close flushes it before the text is returned.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

/*
 * Carries two user numbers, selfUid and hostUid, encoded and decoded as one two-field sequence,
 * with an indented text dump for print and toString.
 */
package com.valtetor.peipei.net.protocol;

public class HostPair
{
    public java.math.BigInteger selfUid;
    public java.math.BigInteger hostUid;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            // selfUid precedes hostUid here and in writeTo. The wire carries no field names, so
            // this order alone tells the two numbers apart.
            selfUid = _os.readBigInteger();
            hostUid = _os.readBigInteger();
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(selfUid);
            _os.writeBigInteger(hostUid);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * With indentLevel 2, both field lines start after 4 spaces and '}' after 2, while the header
     * line gets no indent.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("selfuid = ");
        // Both numbers must be set before printing, since toString on a null field throws
        // NullPointerException.
        _out.print(selfUid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("hostuid = ");
        _out.print(hostUid.toString());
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
        // print runs at depth 0 into a byte buffer; closing the stream flushes it before
        // conversion to a string.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

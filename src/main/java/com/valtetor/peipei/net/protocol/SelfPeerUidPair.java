/*
 * Carries selfUid and peerUid, moved to and from one sequence by the codec decoder and encoder in
 * that fixed order, plus an indented text form used by print and toString.
 */
package com.valtetor.peipei.net.protocol;

public class SelfPeerUidPair
{
    public java.math.BigInteger selfUid;
    public java.math.BigInteger peerUid;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            // Reading selfUid then peerUid matches writeTo. The fields have no names on the wire,
            // so the order is the only thing that keeps them apart.
            selfUid = _os.readBigInteger();
            peerUid = _os.readBigInteger();
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(selfUid);
            _os.writeBigInteger(peerUid);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * The header is printed without indent, each field at indentLevel + 2 spaces, then '}' at
     * indentLevel with no newline after it.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("selfuid = ");
        // A null field throws NullPointerException here, so the object must be read or filled in
        // before printing.
        _out.print(selfUid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("peeruid = ");
        _out.print(peerUid.toString());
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
        // Closing the stream flushes the printed block into the buffer before it is returned as
        // text.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

/*
 * Carries selfUid and peerUid as a two-number sequence. The codec decoder and encoder read and
 * write them in that order, and printIndented and toString render them as indented text.
 */
package com.valtetor.peipei.net.protocol;

public class PeerUidPair
{
    public java.math.BigInteger selfUid;
    public java.math.BigInteger peerUid;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            // The read order must mirror writeTo; both numbers are untagged in this sequence, so
            // swapping lines on one side would exchange the values.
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
     * Field lines use indentLevel + 2 spaces and the closing brace uses indentLevel. For example,
     * depth 4 puts fields at 6 spaces and '}' at 4.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("selfuid = ");
        _out.print(selfUid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("peeruid = ");
        _out.print(peerUid.toString());
        // peerUid is last, so its line ends with a newline and no comma.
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
        // The text comes from print at depth 0, flushed by close into the byte buffer.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

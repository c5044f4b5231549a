/*
 * Carries a user number and a topic number as a two-field sequence, read and written in a fixed
 * order with an indented text dump for print and toString.
 */
package com.valtetor.peipei.net.protocol;

public class TopicUid
{
    public java.math.BigInteger uid;
    public java.math.BigInteger topicId;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            // uid comes before topicId here and in writeTo. The order is the only thing that tells
            // the two numbers apart on the wire.
            uid = _os.readBigInteger();
            topicId = _os.readBigInteger();
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(uid);
            _os.writeBigInteger(topicId);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * Each field line gets indentLevel + 2 spaces and '}' gets indentLevel; at depth 0 that is 2
     * and 0.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("uid = ");
        _out.print(uid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("topicid = ");
        // A null topicId throws NullPointerException here, so the field must be set before
        // printing.
        _out.print(topicId.toString());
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
        // print runs at depth 0, and the buffered text is returned after close flushes it.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

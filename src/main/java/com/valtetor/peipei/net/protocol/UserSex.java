/*
 * Carries a user number and a sex value, both read and written as numbers in one two-field
 * sequence, plus an indented text dump for print and toString.
 */
package com.valtetor.peipei.net.protocol;

public class UserSex
{
    public java.math.BigInteger uid;
    public java.math.BigInteger sex;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            // sex is read as a number just like uid, in the same position writeTo writes it; the
            // two must stay in this order.
            uid = _os.readBigInteger();
            sex = _os.readBigInteger();
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(uid);
            _os.writeBigInteger(sex);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * At depth 0 the output is the header, two lines indented by 2 spaces, then '}' with no
     * trailing newline.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("uid = ");
        _out.print(uid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("sex = ");
        _out.print(sex.toString());
        // sex is the last field, so its line ends with a bare newline instead of a comma.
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
        // Closing the stream flushes the depth-0 print into the buffer before it becomes a string.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

/*
 * Carries a group number and a user number, encoded and decoded as a two-field sequence in a fixed
 * order, with an indented text dump for print and toString.
 */
package com.valtetor.peipei.net.protocol;

public class GroupUser
{
    public java.math.BigInteger groupId;
    public java.math.BigInteger uid;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            // groupId is read first. writeTo emits the fields in this same order, and changing
            // either side alone would swap the two values on the other end.
            groupId = _os.readBigInteger();
            uid = _os.readBigInteger();
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(groupId);
            _os.writeBigInteger(uid);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * At indentLevel 0 the output is the header line, two field lines indented by 2 spaces, then
     * '}' with no trailing newline.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("groupid = ");
        _out.print(groupId.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("uid = ");
        _out.print(uid.toString());
        // The last field ends with a bare newline instead of a comma.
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
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

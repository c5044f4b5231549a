/*
 * Pairs a user number and a type number with a nested gift message. The three are read and written
 * as one sequence through the codec decoder and encoder, always in the order uid, type, then the
 * message. An indented text dump serves print and toString.
 */
package com.valtetor.peipei.net.protocol;

public class GiftDealInfo
{
    public java.math.BigInteger uid;
    public java.math.BigInteger type;
    public GiftMessage giftDeal = new GiftMessage();

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            uid = _os.readBigInteger();
            type = _os.readBigInteger();
            // The nested message decodes into the instance created at construction, inside this
            // sequence's begin/end markers, so its bytes count as part of this record.
            giftDeal.decode(_os);
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(uid);
            _os.writeBigInteger(type);
            giftDeal.encode(_os);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * As with indentLevel 0 via print, field lines sit two spaces deeper than the closing brace,
     * and the opening line takes no indent.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("uid = ");
        _out.print(uid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("type = ");
        _out.print(type.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("giftdeal = ");
        // The nested message prints at indentLevel + 2 and, as the last field, ends with a bare
        // newline instead of a comma.
        giftDeal.print(_out, indentLevel + 2);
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
        // print starts at depth 0, and the buffered text is returned once the stream is closed.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

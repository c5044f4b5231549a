/*
 * Describes a gift entry with a user number, a title and description kept as raw bytes, and a gift
 * number and count. readFrom and writeTo move the five fields through one sequence in a fixed
 * order, numbers and byte strings interleaved. printIndented formats the byte fields through the
 * library's ByteFormat helper and the numbers through toString.
 */
package com.valtetor.peipei.net.protocol;

public class TopicGift
{
    public java.math.BigInteger uid;
    public byte[] title;
    public byte[] desc;
    public java.math.BigInteger giftId;
    public java.math.BigInteger giftNum;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            // Order matters: number, bytes, bytes, number, number, exactly as writeTo emits them.
            uid = _os.readBigInteger();
            // title and desc are read as raw byte arrays with no character decoding here, so any
            // text interpretation is left to callers.
            title = _os.readBytes();
            desc = _os.readBytes();
            giftId = _os.readBigInteger();
            giftNum = _os.readBigInteger();
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(uid);
            _os.writeBytes(title);
            _os.writeBytes(desc);
            _os.writeBigInteger(giftId);
            _os.writeBigInteger(giftNum);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * Field lines are indented by indentLevel + 2 and the closing brace by indentLevel. With
     * indentLevel 0, that is 2 spaces for fields and none for '}'.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("uid = ");
        _out.print(uid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("title = ");
        // Byte fields go through ByteFormat.format rather than toString, because an array's
        // toString would not show its contents.
        _out.print(com.asn.util.ByteFormat.format(title));
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("desc = ");
        _out.print(com.asn.util.ByteFormat.format(desc));
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("giftid = ");
        _out.print(giftId.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("giftnum = ");
        _out.print(giftNum.toString());
        // giftNum is last, so its line ends without a comma.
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
        // The block is printed at depth 0, flushed by close, and returned as text.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

/*
 * Holds one comment record: four numbers, two byte strings and a nested reply list. readFrom and
 * writeTo move these fields to and from a single sequence through the codec library's decoder and
 * encoder, visiting the seven fields in the same order. printIndented renders the same fields as
 * an indented text block, and toString captures that block into a string. All fields start null
 * except replyContentList, so printing before a read or an assignment throws NullPointerException
 * at the first number.
 */
package com.valtetor.peipei.net.protocol;

public class CommentInfo
{
    public java.math.BigInteger uid;
    public java.math.BigInteger topicUid;
    public java.math.BigInteger topicId;
    public java.math.BigInteger commentId;
    public byte[] province;
    public byte[] city;
    public TodoContentList replyContentList = new TodoContentList();

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        // The marker returned by beginSequence is handed back to endSequence after the last field,
        // so the two calls stay paired around exactly these seven reads.
        int _begin = _os.beginSequence();
        {
            uid = _os.readBigInteger();
            topicUid = _os.readBigInteger();
            topicId = _os.readBigInteger();
            commentId = _os.readBigInteger();
            province = _os.readBytes();
            city = _os.readBytes();
            // The reply list decodes into the instance created at construction instead of
            // replacing it, and it comes seventh here just as it does in writeTo.
            replyContentList.decode(_os);
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(uid);
            _os.writeBigInteger(topicUid);
            _os.writeBigInteger(topicId);
            _os.writeBigInteger(commentId);
            _os.writeBytes(province);
            _os.writeBytes(city);
            replyContentList.encode(_os);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        // The opening line gets no indent because the caller has already placed the cursor; only
        // field lines and the closing brace are indented. With indentLevel 0, each field starts
        // after 2 spaces and '}' sits in column 0.
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("uid = ");
        _out.print(uid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("topicuid = ");
        _out.print(topicUid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("topicid = ");
        _out.print(topicId.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("commentid = ");
        _out.print(commentId.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("province = ");
        _out.print(com.asn.util.ByteFormat.format(province));
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("city = ");
        _out.print(com.asn.util.ByteFormat.format(city));
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("replycontentlist = ");
        // The nested list is handed indentLevel + 2, the same depth as these field lines, and a
        // bare newline follows it because it is the last field.
        replyContentList.dump(_out, indentLevel + 2);
        _out.println();

        for (int _i = 0; _i < indentLevel; ++_i)
            _out.print(' ');
        // No newline follows the closing brace, so an enclosing printer decides what comes after
        // it.
        _out.print('}');
    }

    @Override
    public String toString()
    {
        java.io.ByteArrayOutputStream _out = new java.io.ByteArrayOutputStream();
        java.io.PrintStream _ps = new java.io.PrintStream(_out);
        // Closing the PrintStream flushes it into the buffer before the bytes become text in the
        // platform default charset.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

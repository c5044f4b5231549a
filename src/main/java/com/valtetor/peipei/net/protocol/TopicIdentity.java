/*
 * Carries three numbers, uid, topicUid and topicId, read and written as one sequence in that fixed
 * order through the codec decoder and encoder. printIndented and toString render the same three
 * fields as indented text.
 */
package com.valtetor.peipei.net.protocol;

public class TopicIdentity
{
    public java.math.BigInteger uid;
    public java.math.BigInteger topicUid;
    public java.math.BigInteger topicId;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        // The marker from beginSequence is handed back to endSequence after the third read, so the
        // reads stay within this record's bounds.
        int _begin = _os.beginSequence();
        {
            // These reads follow the same order as writeTo; all three are plain numbers, so a
            // mismatch would swap values without any error.
            uid = _os.readBigInteger();
            topicUid = _os.readBigInteger();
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
            _os.writeBigInteger(topicUid);
            _os.writeBigInteger(topicId);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * At depth 0 the header line is followed by three fields indented by 2 spaces and a closing
     * brace in column 0, with no trailing newline.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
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
        // topicId is the final field, so its line ends with a bare newline.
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
        // Closing the stream flushes the depth-0 print into the buffer before conversion.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

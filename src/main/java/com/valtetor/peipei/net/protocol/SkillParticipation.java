/*
 * Groups four numbers: selfUid, participateUid, skillUid and skillId. They are read and written as
 * one sequence through the codec decoder and encoder, always in that order, and an indented text
 * form serves print and toString. Every field is null until readFrom runs or the caller assigns
 * it.
 */
package com.valtetor.peipei.net.protocol;

public class SkillParticipation
{
    public java.math.BigInteger selfUid;
    public java.math.BigInteger participateUid;
    public java.math.BigInteger skillUid;
    public java.math.BigInteger skillId;

    public void readFrom(com.asn.codec.AsnDecoder _os)
        throws com.asn.codec.AsnException
    {
        // The marker from beginSequence returns to endSequence after the fourth read, keeping the
        // sequence boundaries balanced.
        int _begin = _os.beginSequence();
        {
            // These four reads follow the same order as the writes in writeTo. All four fields are
            // numbers, so a reordering on one side would go unnoticed and silently mix up the
            // identifiers.
            selfUid = _os.readBigInteger();
            participateUid = _os.readBigInteger();
            skillUid = _os.readBigInteger();
            skillId = _os.readBigInteger();
        }
        _os.endSequence(_begin);
    }

    public void writeTo(com.asn.codec.AsnEncoder _os)
        throws com.asn.codec.AsnException
    {
        int _begin = _os.beginSequence();
        {
            _os.writeBigInteger(selfUid);
            _os.writeBigInteger(participateUid);
            _os.writeBigInteger(skillUid);
            _os.writeBigInteger(skillId);
        }
        _os.endSequence(_begin);
    }

    public void print(java.io.PrintStream _out)
    {
        printIndented(_out, 0);
    }

    /**
     * Depth 0 prints the header, four lines indented by 2 spaces, and '}' in column 0; each deeper
     * level shifts everything but the header further right.
     */
    public void printIndented(java.io.PrintStream _out, int indentLevel)
    {
        _out.println("{ -- SEQUENCE --");

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("selfuid = ");
        _out.print(selfUid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("participateuid = ");
        _out.print(participateUid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("skilluid = ");
        _out.print(skillUid.toString());
        _out.println(',');

        for (int _i = 0; _i < indentLevel + 2; ++_i) _out.print(' ');
        _out.print("skillid = ");
        // skillId is the last field, so its line ends with a bare newline rather than a comma.
        _out.print(skillId.toString());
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
        // print writes at depth 0 into the buffer, and close flushes it before the bytes are
        // turned into a string.
        print(_ps);
        _ps.close();
        return _out.toString();
    }
}

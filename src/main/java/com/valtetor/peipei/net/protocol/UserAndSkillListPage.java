/*
 * Maps one ASN.1 SEQUENCE to and from the public fields: a return code, a byte-array message, a
 * total, a nested UserAndSkillList, and a final isEnd. decode and encode walk the fields in the
 * same order and hand the nested list the same coder, so its encoding sits between total and
 * isEnd. printIndented writes one line per field, with the nested list two columns deeper, and
 * toString captures that output.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserAndSkillListPage
{
    public UserAndSkillListPage()
    {
        // decode fills userAndSkillList in place, so without this object decode would throw
        // NullPointerException.
        userAndSkillList = new UserAndSkillList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // i is the marker returned by beginSequence and must be passed unchanged to endSequence.
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        retMsg = decoder.readOctetString();
        total = decoder.readInteger();
        userAndSkillList.decode(decoder);
        isEnd = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        encoder.writeOctetString(retMsg);
        encoder.writeInteger(total);
        userAndSkillList.encode(encoder);
        encoder.writeInteger(isEnd);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        printIndented(printstream, 0);
    }

    /**
     * i is the indent depth. Field lines get i + 2 spaces and the closing brace gets i spaces, so
     * i = 0 gives fields at column 2 and the brace at column 0. Any null field makes this throw
     * NullPointerException.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int j = 0; j < i + 2; j++)
            printstream.print(' ');

        printstream.print("retcode = ");
        printstream.print(retCode.toString());
        printstream.println(',');
        for(int k = 0; k < i + 2; k++)
            printstream.print(' ');

        printstream.print("retmsg = ");
        printstream.print(ByteFormat.format(retMsg));
        printstream.println(',');
        for(int l = 0; l < i + 2; l++)
            printstream.print(' ');

        printstream.print("total = ");
        printstream.print(total.toString());
        printstream.println(',');
        for(int i1 = 0; i1 < i + 2; i1++)
            printstream.print(' ');

        printstream.print("userandskilllist = ");
        // The nested list receives i + 2, so its own fields land at column 4 when i is 0.
        userAndSkillList.printIndented(printstream, i + 2);
        printstream.println(',');
        for(int j1 = 0; j1 < i + 2; j1++)
            printstream.print(' ');

        printstream.print("isend = ");
        printstream.print(isEnd.toString());
        printstream.println();
        for(int k1 = 0; k1 < i; k1++)
            printstream.print(' ');

        printstream.print('}');
    }

    @Override
    public String toString()
    {
        // Closing the PrintStream flushes it before the buffered bytes are converted with the
        // default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    public BigInteger retCode;
    public byte retMsg[];
    public BigInteger total;
    public UserAndSkillList userAndSkillList;
    public BigInteger isEnd;
}

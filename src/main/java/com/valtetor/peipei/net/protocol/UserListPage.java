/*
 * Maps one ASN.1 SEQUENCE to and from the public fields: a return code, a byte-array message, a
 * total, a nested UserInfoList, and a final isEnd. decode and encode walk the fields in the same
 * order and pass their coder to the nested list, so the list's bytes sit between total and isEnd.
 * printIndented renders the fields as indented text, and toString returns it as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserListPage
{
    public UserListPage()
    {
        // decode calls userList.decode on the existing list, so the list must be created before
        // any decode.
        userList = new UserInfoList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The marker from beginSequence goes back to endSequence. The reads between them follow
        // the wire order, which encode must mirror.
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        retMsg = decoder.readOctetString();
        total = decoder.readInteger();
        userList.decode(decoder);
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
        userList.encode(encoder);
        encoder.writeInteger(isEnd);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        printIndented(printstream, 0);
    }

    /**
     * i is the indent depth. Fields are printed at i + 2 spaces and the closing brace at i spaces,
     * so i = 0 gives column 2 and column 0. Every field must be non-null because each one is
     * formatted directly.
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

        printstream.print("userlist = ");
        // The list is printed two columns deeper than this object's fields, at column 4 for i = 0,
        // and the comma follows its closing brace.
        userList.printIndented(printstream, i + 2);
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
        // close flushes the PrintStream into the buffer before the String is built.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    public BigInteger retCode;
    public byte retMsg[];
    public BigInteger total;
    public UserInfoList userList;
    public BigInteger isEnd;
}

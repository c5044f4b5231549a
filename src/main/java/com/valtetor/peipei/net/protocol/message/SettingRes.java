/*
 * Holds a paged setting reply, coded as one ASN sequence: return code, page index, page size and a
 * UserInfoList. The list uses its own decode, encode and printIndented, so its content sits nested
 * after the three integers. toString renders everything with nested indentation.
 */
package com.valtetor.peipei.net.protocol.message;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.net.protocol.UserInfoList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Paged setting reply with a user list.
 */
public class SettingRes
{
    public BigInteger retCode;
    public BigInteger pageIndex;
    public BigInteger pageSize;
    public UserInfoList userList;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public SettingRes()
    {
        userList = new UserInfoList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The three integers are read first, then the list reads its own part. Only then does
        // endSequence close the outer sequence using the beginSequence marker.
        int i = decoder.beginSequence();
        retCode = decoder.readInteger();
        pageIndex = decoder.readInteger();
        pageSize = decoder.readInteger();
        userList.decode(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // The output order mirrors decode, so a reply encoded here decodes back field for field.
        int i = encoder.beginSequence();
        encoder.writeInteger(retCode);
        encoder.writeInteger(pageIndex);
        encoder.writeInteger(pageSize);
        userList.encode(encoder);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("retcode = ");
        printstream.print(retCode.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("pageindex = ");
        printstream.print(pageIndex.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("pagesize = ");
        printstream.print(pageSize.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // The list prints its block right after the label and gets i + 2, so at i = 0 its fields
        // sit at column 4 and its brace at column 2.
        printstream.print("userlist = ");
        userList.printIndented(printstream, i + 2);
        // The list leaves its brace line without a newline, so this println ends it.
        printstream.println();
        for (int j = 0; j < i; j++)
        {
            printstream.print(' ');
        }
        printstream.print('}');
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        // close flushes the PrintStream before the buffer is read.
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

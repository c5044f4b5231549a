/*
 * Holds one follow record as an ASN sequence and converts it between object and wire form. The
 * sequence has two nested records, the charmNum and loyalty integers, five revInt integers and six
 * revStr octet strings. decode fills the fields from an AsnDecoder in a fixed order, and encode
 * writes them to an AsnEncoder in that same order, so the two must change together. print gives an
 * indented, readable dump, and toString returns that dump as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FollowRecord2
{
    /**
     * The constructor builds the nested records, and decode fills them in place. The BigInteger
     * and byte[] fields start as null until decode runs or a caller sets them.
     */
    public AccountInfo followInfo;
    public UserInfo followUserInfo;
    public BigInteger charmNum;
    public BigInteger loyalty;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public BigInteger revInt2;
    public BigInteger revInt3;
    public BigInteger revInt4;
    public byte[] revStr0;
    public byte[] revStr1;
    public byte[] revStr2;
    public byte[] revStr3;
    public byte[] revStr4;
    public byte[] revStr5;

    public FollowRecord2()
    {
        followInfo = new AccountInfo();
        followUserInfo = new UserInfo();
    }

    /**
     * Reads the two nested records, then the nine integers, then the six octet strings, in exactly
     * the order encode writes them. Reordering either side would give a value to the wrong field,
     * or make the reader meet an unexpected type and throw AsnException.
     */
    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The marker returned here is the one handed to checkEnd after the last field, which ties
        // the end check to this sequence.
        int i = decoder.beginSequence();
        followInfo.decode(decoder);
        followUserInfo.decode(decoder);
        charmNum = decoder.readInteger();
        loyalty = decoder.readInteger();
        revInt0 = decoder.readInteger();
        revInt1 = decoder.readInteger();
        revInt2 = decoder.readInteger();
        revInt3 = decoder.readInteger();
        revInt4 = decoder.readInteger();
        revStr0 = decoder.readOctetString();
        revStr1 = decoder.readOctetString();
        revStr2 = decoder.readOctetString();
        revStr3 = decoder.readOctetString();
        revStr4 = decoder.readOctetString();
        revStr5 = decoder.readOctetString();
        decoder.checkEnd(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Uses the same begin/end marker pairing as decode, so the nested encoders write inside
        // this sequence.
        int i = encoder.beginSequence();
        followInfo.encode(encoder);
        followUserInfo.encode(encoder);
        encoder.writeInteger(charmNum);
        encoder.writeInteger(loyalty);
        encoder.writeInteger(revInt0);
        encoder.writeInteger(revInt1);
        encoder.writeInteger(revInt2);
        encoder.writeInteger(revInt3);
        encoder.writeInteger(revInt4);
        encoder.writeOctetString(revStr0);
        encoder.writeOctetString(revStr1);
        encoder.writeOctetString(revStr2);
        encoder.writeOctetString(revStr3);
        encoder.writeOctetString(revStr4);
        encoder.writeOctetString(revStr5);
        encoder.endSequence(i);
    }

    public void print(PrintStream printstream)
    {
        print(printstream, 0);
    }

    /**
     * Prints each field on its own line at i + 2 spaces as "name = value", with a comma after
     * every field but the last. The closing brace goes at i spaces with no trailing newline, so a
     * parent can append its own comma. With i = 4, fields start after 6 spaces and the brace after
     * 4. Every BigInteger field must be non-null, because toString is called on each.
     */
    public void print(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int j = 0; j < i + 2; j++)
            printstream.print(' ');

        printstream.print("followinfo = ");
        // Nested records are printed at i + 2, so their fields indent two further and their
        // closing brace lines up with this field name.
        followInfo.printIndented(printstream, i + 2);
        printstream.println(',');
        for(int k = 0; k < i + 2; k++)
            printstream.print(' ');

        printstream.print("followuserinfo = ");
        followUserInfo.dump(printstream, i + 2);
        printstream.println(',');
        for(int l = 0; l < i + 2; l++)
            printstream.print(' ');

        printstream.print("charmnum = ");
        printstream.print(charmNum.toString());
        printstream.println(',');
        for(int i1 = 0; i1 < i + 2; i1++)
            printstream.print(' ');

        printstream.print("loyalty = ");
        printstream.print(loyalty.toString());
        printstream.println(',');
        for(int j1 = 0; j1 < i + 2; j1++)
            printstream.print(' ');

        printstream.print("revint0 = ");
        printstream.print(revInt0.toString());
        printstream.println(',');
        for(int k1 = 0; k1 < i + 2; k1++)
            printstream.print(' ');

        printstream.print("revint1 = ");
        printstream.print(revInt1.toString());
        printstream.println(',');
        for(int l1 = 0; l1 < i + 2; l1++)
            printstream.print(' ');

        printstream.print("revint2 = ");
        printstream.print(revInt2.toString());
        printstream.println(',');
        for(int i2 = 0; i2 < i + 2; i2++)
            printstream.print(' ');

        printstream.print("revint3 = ");
        printstream.print(revInt3.toString());
        printstream.println(',');
        for(int j2 = 0; j2 < i + 2; j2++)
            printstream.print(' ');

        printstream.print("revint4 = ");
        printstream.print(revInt4.toString());
        printstream.println(',');
        for(int k2 = 0; k2 < i + 2; k2++)
            printstream.print(' ');

        printstream.print("revstr0 = ");
        printstream.print(ByteFormat.format(revStr0));
        printstream.println(',');
        for(int l2 = 0; l2 < i + 2; l2++)
            printstream.print(' ');

        printstream.print("revstr1 = ");
        printstream.print(ByteFormat.format(revStr1));
        printstream.println(',');
        for(int i3 = 0; i3 < i + 2; i3++)
            printstream.print(' ');

        printstream.print("revstr2 = ");
        printstream.print(ByteFormat.format(revStr2));
        printstream.println(',');
        for(int j3 = 0; j3 < i + 2; j3++)
            printstream.print(' ');

        printstream.print("revstr3 = ");
        printstream.print(ByteFormat.format(revStr3));
        printstream.println(',');
        for(int k3 = 0; k3 < i + 2; k3++)
            printstream.print(' ');

        printstream.print("revstr4 = ");
        printstream.print(ByteFormat.format(revStr4));
        printstream.println(',');
        for(int l3 = 0; l3 < i + 2; l3++)
            printstream.print(' ');

        printstream.print("revstr5 = ");
        printstream.print(ByteFormat.format(revStr5));
        // The last field ends its line without a comma.
        printstream.println();
        for(int i4 = 0; i4 < i; i4++)
            printstream.print(' ');

        printstream.print('}');
    }

    @Override
    public String toString()
    {
        // Renders through print into an in-memory buffer. Closing the PrintStream flushes it
        // before the bytes become a String in the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

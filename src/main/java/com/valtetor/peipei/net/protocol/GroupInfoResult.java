/*
 * Holds group state read from or written to one ASN SEQUENCE: a group number, a curid, a nested
 * ItemList, five integers revint0 to revint4 and five octet strings revstr0 to revstr4. It carries
 * no retcode or retmsg. The list is built once in the constructor and reused by decode. decode,
 * encode and dumpIndented walk all thirteen fields in one fixed order, and that order is the wire
 * layout.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GroupInfoResult
{
    public BigInteger group;
    public BigInteger curid;
    /**
     * Filled in place by decode and written by encode as the third element of the sequence.
     */
    public ItemList fingerguessinglist;
    /**
     * Five integer slots that always travel as a block, in index order, right after the list.
     */
    public BigInteger revint0;
    public BigInteger revint1;
    public BigInteger revint2;
    public BigInteger revint3;
    public BigInteger revint4;
    /**
     * Five octet-string slots written after all five integers. Each is printed through
     * ByteFormat.format.
     */
    public byte revstr0[];
    public byte revstr1[];
    public byte revstr2[];
    public byte revstr3[];
    public byte revstr4[];

    public GroupInfoResult()
    {
        fingerguessinglist = new ItemList();
    }

    /**
     * Reads two integers, then the list, then the integer block, then the octet block. Adding or
     * moving a field here needs the same change in encode and dumpIndented, or the two sides fall
     * out of step. If a read throws, the fields decoded before it keep their new values.
     */
    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        group = decoder.readInteger();
        curid = decoder.readInteger();
        fingerguessinglist.decode(decoder);
        revint0 = decoder.readInteger();
        revint1 = decoder.readInteger();
        revint2 = decoder.readInteger();
        revint3 = decoder.readInteger();
        revint4 = decoder.readInteger();
        revstr0 = decoder.readOctets();
        revstr1 = decoder.readOctets();
        revstr2 = decoder.readOctets();
        revstr3 = decoder.readOctets();
        revstr4 = decoder.readOctets();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(group);
        encoder.writeInteger(curid);
        fingerguessinglist.encode(encoder);
        encoder.writeInteger(revint0);
        encoder.writeInteger(revint1);
        encoder.writeInteger(revint2);
        encoder.writeInteger(revint3);
        encoder.writeInteger(revint4);
        encoder.writeOctets(revstr0);
        encoder.writeOctets(revstr1);
        encoder.writeOctets(revstr2);
        encoder.writeOctets(revstr3);
        encoder.writeOctets(revstr4);
        encoder.endSequence(i);
    }

    public void dump(PrintStream printstream)
    {
        dumpIndented(printstream, 0);
    }

    /**
     * Each of the first twelve field lines ends with a comma and is indented by i + 2. revstr4
     * ends with a bare newline, and the brace gets i spaces. With i = 0 that gives twelve lines of
     * the form name = value, at 2 spaces, one more at 2 spaces without a comma, then the brace at
     * column 0. Every BigInteger field must be non-null, or its toString throws.
     */
    public void dumpIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }

        printstream.print("group = ");
        printstream.print(group.toString());
        printstream.println(',');
        for (int k = 0; k < i + 2; k++)
        {
            printstream.print(' ');
        }

        printstream.print("curid = ");
        printstream.print(curid.toString());
        printstream.println(',');
        for (int l = 0; l < i + 2; l++)
        {
            printstream.print(' ');
        }

        printstream.print("fingerguessinglist = ");
        // The list prints itself at indent i + 2 so its inner lines nest under this block's
        // fields.
        fingerguessinglist.print(printstream, i + 2);
        printstream.println(',');
        for (int i1 = 0; i1 < i + 2; i1++)
        {
            printstream.print(' ');
        }

        printstream.print("revint0 = ");
        printstream.print(revint0.toString());
        printstream.println(',');
        for (int j1 = 0; j1 < i + 2; j1++)
        {
            printstream.print(' ');
        }

        printstream.print("revint1 = ");
        printstream.print(revint1.toString());
        printstream.println(',');
        for (int k1 = 0; k1 < i + 2; k1++)
        {
            printstream.print(' ');
        }

        printstream.print("revint2 = ");
        printstream.print(revint2.toString());
        printstream.println(',');
        for (int l1 = 0; l1 < i + 2; l1++)
        {
            printstream.print(' ');
        }

        printstream.print("revint3 = ");
        printstream.print(revint3.toString());
        printstream.println(',');
        for (int i2 = 0; i2 < i + 2; i2++)
        {
            printstream.print(' ');
        }

        printstream.print("revint4 = ");
        printstream.print(revint4.toString());
        printstream.println(',');
        for (int j2 = 0; j2 < i + 2; j2++)
        {
            printstream.print(' ');
        }

        printstream.print("revstr0 = ");
        printstream.print(com.asn.util.ByteFormat.format(revstr0));
        printstream.println(',');
        for (int k2 = 0; k2 < i + 2; k2++)
        {
            printstream.print(' ');
        }

        printstream.print("revstr1 = ");
        printstream.print(com.asn.util.ByteFormat.format(revstr1));
        printstream.println(',');
        for (int l2 = 0; l2 < i + 2; l2++)
        {
            printstream.print(' ');
        }

        printstream.print("revstr2 = ");
        printstream.print(com.asn.util.ByteFormat.format(revstr2));
        printstream.println(',');
        for (int i3 = 0; i3 < i + 2; i3++)
        {
            printstream.print(' ');
        }

        printstream.print("revstr3 = ");
        printstream.print(com.asn.util.ByteFormat.format(revstr3));
        printstream.println(',');
        for (int j3 = 0; j3 < i + 2; j3++)
        {
            printstream.print(' ');
        }

        printstream.print("revstr4 = ");
        printstream.print(com.asn.util.ByteFormat.format(revstr4));
        printstream.println();
        for (int k3 = 0; k3 < i; k3++)
        {
            printstream.print(' ');
        }

        printstream.print('}');
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Maps one finger-guessing record to and from a flat ASN sequence of 31 members: 20 integers and
 * 11 octet strings, holding player, timing, result and reserve slots in a fixed order. decode and
 * encode go through that same order member by member, so the order itself is the wire contract.
 * printIndented prints each member on its own labelled line, and toString captures that text. Only
 * awardType gets a value in the constructor; every other field stays null until decode or the
 * caller sets it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * One round of finger guessing between two players, carried as a chat payload.
 */
public class FingerGuessing
{
    public BigInteger createTime;
    /**
     * The two players' values form parallel sets, but they are not adjacent on the wire: finger2,
     * fingerUid2 and fingerNick2 come after bet, id, globid, remark and flag.
     */
    public BigInteger finger1;
    public BigInteger fingerUid1;
    /**
     * Nicknames are raw bytes. No character conversion happens in this class, so callers convert
     * them to and from text themselves.
     */
    public byte[] fingerNick1;
    public BigInteger bet;
    public BigInteger id;
    public BigInteger finger2;
    public byte[] globid;
    public byte[] remark;
    public BigInteger flag;
    public BigInteger fingerUid2;
    public byte[] fingerNick2;
    public BigInteger finger1Time;
    public BigInteger finger2Time;
    public BigInteger fingerWinId;
    public BigInteger antetype;
    /**
     * decode overwrites the constructor's value with whatever the sequence carries; encode writes
     * that value unless the caller changed it.
     */
    public BigInteger awardType;
    /**
     * The seven reserve integers are still read and written. They must stay in place even when
     * unused, or every member after them would shift.
     */
    public BigInteger reserve1;
    public BigInteger reserve2;
    public BigInteger reserve3;
    public BigInteger reserve4;
    public BigInteger reserve5;
    public BigInteger reserve6;
    public BigInteger reserve7;
    /**
     * The seven reserve byte arrays come after all seven reserve integers, in index order, in
     * decode, encode and printIndented alike.
     */
    public byte[] reserveBytes1;
    public byte[] reserveBytes2;
    public byte[] reserveBytes3;
    public byte[] reserveBytes4;
    public byte[] reserveBytes5;
    public byte[] reserveBytes6;
    public byte[] reserveBytes7;

    /**
     * The chat builders set every field but the award type, which starts as 0, gold.
     */
    public FingerGuessing()
    {
        awardType = BigInteger.ZERO;
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The value from beginSequence is kept in i and passed to endSequence after the 31st
        // member is read.
        int i = decoder.beginSequence();
        // Wire order starts with createTime, then the first player's finger, uid and nick.
        createTime = decoder.readInteger();
        finger1 = decoder.readInteger();
        fingerUid1 = decoder.readInteger();
        fingerNick1 = decoder.readOctetString();
        bet = decoder.readInteger();
        id = decoder.readInteger();
        finger2 = decoder.readInteger();
        globid = decoder.readOctetString();
        remark = decoder.readOctetString();
        flag = decoder.readInteger();
        fingerUid2 = decoder.readInteger();
        fingerNick2 = decoder.readOctetString();
        finger1Time = decoder.readInteger();
        finger2Time = decoder.readInteger();
        fingerWinId = decoder.readInteger();
        antetype = decoder.readInteger();
        // awardType is read right after antetype; a changed position here would also move every
        // reserve member.
        awardType = decoder.readInteger();
        reserve1 = decoder.readInteger();
        reserve2 = decoder.readInteger();
        reserve3 = decoder.readInteger();
        reserve4 = decoder.readInteger();
        reserve5 = decoder.readInteger();
        reserve6 = decoder.readInteger();
        reserve7 = decoder.readInteger();
        // The byte reserves start only after reserve7, so the first 24 members are read before any
        // of these.
        reserveBytes1 = decoder.readOctetString();
        reserveBytes2 = decoder.readOctetString();
        reserveBytes3 = decoder.readOctetString();
        reserveBytes4 = decoder.readOctetString();
        reserveBytes5 = decoder.readOctetString();
        reserveBytes6 = decoder.readOctetString();
        reserveBytes7 = decoder.readOctetString();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Writes members in exactly the order decode reads them. A new member must be added at the
        // same position here, in decode and in printIndented.
        int i = encoder.beginSequence();
        encoder.writeInteger(createTime);
        encoder.writeInteger(finger1);
        encoder.writeInteger(fingerUid1);
        encoder.writeOctetString(fingerNick1);
        encoder.writeInteger(bet);
        encoder.writeInteger(id);
        encoder.writeInteger(finger2);
        encoder.writeOctetString(globid);
        encoder.writeOctetString(remark);
        encoder.writeInteger(flag);
        encoder.writeInteger(fingerUid2);
        encoder.writeOctetString(fingerNick2);
        encoder.writeInteger(finger1Time);
        encoder.writeInteger(finger2Time);
        encoder.writeInteger(fingerWinId);
        encoder.writeInteger(antetype);
        // Unless the caller set it, this writes the 0 from the constructor, while any BigInteger
        // left null is passed to the encoder as null.
        encoder.writeInteger(awardType);
        encoder.writeInteger(reserve1);
        encoder.writeInteger(reserve2);
        encoder.writeInteger(reserve3);
        encoder.writeInteger(reserve4);
        encoder.writeInteger(reserve5);
        encoder.writeInteger(reserve6);
        encoder.writeInteger(reserve7);
        encoder.writeOctetString(reserveBytes1);
        encoder.writeOctetString(reserveBytes2);
        encoder.writeOctetString(reserveBytes3);
        encoder.writeOctetString(reserveBytes4);
        encoder.writeOctetString(reserveBytes5);
        encoder.writeOctetString(reserveBytes6);
        encoder.writeOctetString(reserveBytes7);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        // The opening line carries no indent, so the caller places it after a label such as "item
        // = " or at a line start. Members go at i + 2 spaces and the closing brace at i spaces;
        // with i = 4, member lines start with 6 spaces and the brace with 4.
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // Labels are the field names in lower case, for example createtime for createTime, which
        // matters when searching printed output.
        printstream.print("createtime = ");
        // Each BigInteger is dereferenced through toString, so a null integer field throws
        // NullPointerException here. Set every integer before printing.
        printstream.print(createTime.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("finger1 = ");
        printstream.print(finger1.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fingeruid1 = ");
        printstream.print(fingerUid1.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fingernick1 = ");
        // Byte fields are printed through ByteFormat rather than through their own toString.
        printstream.print(ByteFormat.format(fingerNick1));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("bet = ");
        printstream.print(bet.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("id = ");
        printstream.print(id.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("finger2 = ");
        printstream.print(finger2.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("globid = ");
        printstream.print(ByteFormat.format(globid));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("remark = ");
        printstream.print(ByteFormat.format(remark));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("flag = ");
        printstream.print(flag.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fingeruid2 = ");
        printstream.print(fingerUid2.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fingernick2 = ");
        printstream.print(ByteFormat.format(fingerNick2));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("finger1time = ");
        printstream.print(finger1Time.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("finger2time = ");
        printstream.print(finger2Time.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("fingerwinid = ");
        printstream.print(fingerWinId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("antetype = ");
        printstream.print(antetype.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("awardtype = ");
        printstream.print(awardType.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reserve1 = ");
        printstream.print(reserve1.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reserve2 = ");
        printstream.print(reserve2.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reserve3 = ");
        printstream.print(reserve3.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reserve4 = ");
        printstream.print(reserve4.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reserve5 = ");
        printstream.print(reserve5.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reserve6 = ");
        printstream.print(reserve6.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reserve7 = ");
        printstream.print(reserve7.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reservebytes1 = ");
        printstream.print(ByteFormat.format(reserveBytes1));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reservebytes2 = ");
        printstream.print(ByteFormat.format(reserveBytes2));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reservebytes3 = ");
        printstream.print(ByteFormat.format(reserveBytes3));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reservebytes4 = ");
        printstream.print(ByteFormat.format(reserveBytes4));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reservebytes5 = ");
        printstream.print(ByteFormat.format(reserveBytes5));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reservebytes6 = ");
        printstream.print(ByteFormat.format(reserveBytes6));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("reservebytes7 = ");
        printstream.print(ByteFormat.format(reserveBytes7));
        // The last member gets a newline with no comma, which marks the end of the list.
        printstream.println();
        for (int j = 0; j < i; j++)
        {
            printstream.print(' ');
        }
        // No newline follows the brace, so an enclosing printer can add its own separator.
        printstream.print('}');
    }

    @Override
    public String toString()
    {
        // Renders at indent 0 into an in-memory buffer; close flushes the PrintStream, and the
        // buffer is then converted with the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

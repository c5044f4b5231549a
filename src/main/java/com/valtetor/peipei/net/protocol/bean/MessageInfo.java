package com.valtetor.peipei.net.protocol.bean;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;
import com.valtetor.peipei.net.protocol.TodoContentList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * A chat message sent by the client: content, items, ids and reserved fields.
 */
public class MessageInfo
{
    /**
     * Content is raw bytes; any text encoding is chosen by whoever builds or reads the message.
     */
    public byte[] content;
    public BigInteger flag;
    public BigInteger sendTime;
    public byte[] extInfo;
    public BigInteger msgId;
    public byte[] sign;
    /**
     * targetId and sourceId are byte strings, unlike msgId and chatId, which are integers.
     */
    public byte[] targetId;
    public byte[] sourceId;
    /**
     * Created once in the constructor and never reassigned in this class; decode and encode only
     * call into it.
     */
    public TodoContentList items;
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
    public byte[] revStr6;
    public byte[] revStr7;
    public byte[] revStr8;
    public byte[] revStr9;
    public BigInteger chatId;
    public BigInteger chatType;
    /**
     * revInt5 is the last member on the wire, after chatId and chatType rather than next to
     * revInt0 to revInt4. Keep it there in decode, encode and printIndented.
     */
    public BigInteger revInt5;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public MessageInfo()
    {
        items = new TodoContentList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        // The value from beginSequence is held in i until all 27 members are read and endSequence
        // closes the sequence.
        int i = decoder.beginSequence();
        content = decoder.readOctetString();
        flag = decoder.readInteger();
        sendTime = decoder.readInteger();
        extInfo = decoder.readOctetString();
        msgId = decoder.readInteger();
        sign = decoder.readOctetString();
        targetId = decoder.readOctetString();
        sourceId = decoder.readOctetString();
        // The nested list reads its own members from the same decoder, between sourceId and
        // revInt0. Moving this call would misalign every later member.
        items.decode(decoder);
        revInt0 = decoder.readInteger();
        revInt1 = decoder.readInteger();
        revInt2 = decoder.readInteger();
        revInt3 = decoder.readInteger();
        revInt4 = decoder.readInteger();
        // Ten reserved byte strings follow the five reserved integers, in index order.
        revStr0 = decoder.readOctetString();
        revStr1 = decoder.readOctetString();
        revStr2 = decoder.readOctetString();
        revStr3 = decoder.readOctetString();
        revStr4 = decoder.readOctetString();
        revStr5 = decoder.readOctetString();
        revStr6 = decoder.readOctetString();
        revStr7 = decoder.readOctetString();
        revStr8 = decoder.readOctetString();
        revStr9 = decoder.readOctetString();
        // chatId and chatType come only after all fifteen reserves.
        chatId = decoder.readInteger();
        chatType = decoder.readInteger();
        revInt5 = decoder.readInteger();
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        // Mirrors decode member for member. Both methods and printIndented have to change
        // together, or encoded data will not decode back into the same fields.
        int i = encoder.beginSequence();
        encoder.writeOctetString(content);
        encoder.writeInteger(flag);
        encoder.writeInteger(sendTime);
        encoder.writeOctetString(extInfo);
        encoder.writeInteger(msgId);
        encoder.writeOctetString(sign);
        encoder.writeOctetString(targetId);
        encoder.writeOctetString(sourceId);
        // The list writes itself into the sequence that is still open, at the same position decode
        // expects it.
        items.encode(encoder);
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
        encoder.writeOctetString(revStr6);
        encoder.writeOctetString(revStr7);
        encoder.writeOctetString(revStr8);
        encoder.writeOctetString(revStr9);
        encoder.writeInteger(chatId);
        encoder.writeInteger(chatType);
        encoder.writeInteger(revInt5);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        // The opening line has no indent of its own. Members are printed at i + 2 spaces, and the
        // closing brace at i spaces with no trailing newline.
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("content = ");
        printstream.print(ByteFormat.format(content));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("flag = ");
        // BigInteger fields are dereferenced here and below, so any null integer throws
        // NullPointerException while printing.
        printstream.print(flag.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // Labels are lower-cased field names, for example sendtime for sendTime.
        printstream.print("sendtime = ");
        printstream.print(sendTime.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("extinfo = ");
        printstream.print(ByteFormat.format(extInfo));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("msgid = ");
        printstream.print(msgId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("sign = ");
        printstream.print(ByteFormat.format(sign));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("targetid = ");
        printstream.print(ByteFormat.format(targetId));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("sourceid = ");
        printstream.print(ByteFormat.format(sourceId));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("items = ");
        // dump receives i + 2, the column of this object's labels, and the comma printed after it
        // keeps the member list going.
        items.dump(printstream, i + 2);
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revint0 = ");
        printstream.print(revInt0.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revint1 = ");
        printstream.print(revInt1.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revint2 = ");
        printstream.print(revInt2.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revint3 = ");
        printstream.print(revInt3.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revint4 = ");
        printstream.print(revInt4.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr0 = ");
        printstream.print(ByteFormat.format(revStr0));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr1 = ");
        printstream.print(ByteFormat.format(revStr1));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr2 = ");
        printstream.print(ByteFormat.format(revStr2));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr3 = ");
        printstream.print(ByteFormat.format(revStr3));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr4 = ");
        printstream.print(ByteFormat.format(revStr4));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr5 = ");
        printstream.print(ByteFormat.format(revStr5));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr6 = ");
        printstream.print(ByteFormat.format(revStr6));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr7 = ");
        printstream.print(ByteFormat.format(revStr7));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr8 = ");
        printstream.print(ByteFormat.format(revStr8));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revstr9 = ");
        printstream.print(ByteFormat.format(revStr9));
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        // chatid and chattype are printed after the reserves, matching their wire position.
        printstream.print("chatid = ");
        printstream.print(chatId.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("chattype = ");
        printstream.print(chatType.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("revint5 = ");
        printstream.print(revInt5.toString());
        // The final member ends with a plain newline instead of a comma.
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
        // Prints at indent 0 into a buffer; close flushes the PrintStream before the bytes are
        // turned into a String in the platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

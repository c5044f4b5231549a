package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * The image post reply: the return code and the posted content list.
 */
public class TopicResponse
{
    public BigInteger retcode;
    public TodoContentList todocontentlist;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public TopicResponse()
    {
        todocontentlist = new TodoContentList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        retcode = decoder.readInteger();
        // The list continues from the decoder position left after retcode, so it has to stay
        // second, matching encode.
        todocontentlist.decode(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        encoder.writeInteger(retcode);
        todocontentlist.encode(encoder);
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
        printstream.print(retcode.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("todocontentlist = ");
        // The list is printed through dump rather than printIndented. It gets i + 2 so its text
        // lines up under this object's member labels.
        todocontentlist.dump(printstream, i + 2);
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
        // Prints at indent 0 into a buffer that is flushed by close and then converted with the
        // platform default charset.
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

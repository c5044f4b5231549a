package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.valtetor.peipei.net.protocol.TodoContentList;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Body of a pushed data packet: its list of items.
 */
public class ResponseBody
{
    public TodoContentList items;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public ResponseBody()
    {
        items = new TodoContentList();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        items.decode(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        items.encode(encoder);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("items = ");
        // The list prints through its own dump method at indent i + 2, and println then ends its
        // last line before the closing brace.
        items.dump(printstream, i + 2);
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
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        printIndented(printstream, 0);
        printstream.close();
        return bytearrayoutputstream.toString();
    }
}

/*
 * Adds an outer ASN.1 SEQUENCE around a ResponseBody, so the wire holds a sequence within a
 * sequence around the item list. decode and encode only open the outer sequence, delegate to the
 * body and close it with the same marker. printIndented nests the body's rendering two spaces
 * deeper, and toString renders the whole tree at indent 0.
 */
package com.valtetor.peipei.net.protocol.data;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * A pushed data packet carrying a body of chat items.
 */
public class ResponsePacket
{
    public ResponseBody body;

    /**
     * The nested members are created here because decode fills them in place.
     */
    public ResponsePacket()
    {
        body = new ResponseBody();
    }

    public void decode(AsnDecoder decoder)
        throws AsnException
    {
        int i = decoder.beginSequence();
        body.decode(decoder);
        decoder.endSequence(i);
    }

    public void encode(AsnEncoder encoder)
        throws AsnException
    {
        int i = encoder.beginSequence();
        body.encode(encoder);
        encoder.endSequence(i);
    }

    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for (int j = 0; j < i + 2; j++)
        {
            printstream.print(' ');
        }
        printstream.print("body = ");
        // The body begins on the same line as its label, and println then ends the body's brace
        // line before this object's brace at indent i.
        body.printIndented(printstream, i + 2);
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

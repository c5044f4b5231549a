/*
 * Encodes a message of four integers followed by a nested AlbumInfo2 as a single sequence, decodes
 * it back into the same fields with readFrom, and renders it as indented text through dump and
 * toString. chatData is created with the object and filled in place, so decoding reuses the
 * AlbumInfo2 already held rather than replacing it.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Four integer header fields plus an AlbumInfo2 payload, encoded as one sequence. The integers start
 * null, and dump needs all of them set.
 */
public class ChatMessage
{
    public BigInteger fromUid;

    public BigInteger fromType;

    public BigInteger toUid;

    public BigInteger toType;

    /**
     * Must stay non-null: readFrom, writeTo and dumpIndented all call into it without a check, and
     * none of them create a replacement.
     */
    public AlbumInfo2 chatData = new AlbumInfo2();

    /** Default constructor */
    public ChatMessage()
    {
    }

    public void readFrom(AsnDecoder istream) throws AsnException
    {
        int msgpp_k = istream.readSequenceBegin();
        fromUid=istream.readBigInteger();
        fromType=istream.readBigInteger();
        toUid=istream.readBigInteger();
        toType=istream.readBigInteger();
        // The nested AlbumInfo2 is decoded inside this message's sequence, after the four integers.
        // writeTo must keep it in the same position.
        chatData.read(istream);
        istream.readSequenceEnd(msgpp_k);
    }

    public void writeTo(AsnEncoder ostream) throws AsnException
    {   
        // The integers go out as fromUid, fromType, toUid, toType, the same order readFrom
        // consumes them in.
        int msgpp_k = ostream.writeSequenceBegin();
        ostream.writeBigInteger(fromUid);
        ostream.writeBigInteger(fromType);
        ostream.writeBigInteger(toUid);
        ostream.writeBigInteger(toType);
        // Written inside this message's sequence, so its encoding comes before writeSequenceEnd
        // closes the outer one.
        chatData.write(ostream);
        ostream.writeSequenceEnd(msgpp_k);
    }

    public void dump(PrintStream ps)
    {
        dumpIndented(ps, 0);
    }

    public void dumpIndented(PrintStream ps, int indent)
    {
        int msgpp_i;
        ps.println("{ -- SEQUENCE --");
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("fromuid = ");
        ps.print(fromUid.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("fromtype = ");
        ps.print(fromType.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("touid = ");
        ps.print(toUid.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("totype = ");
        ps.print(toType.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("chatdata = ");
        // The nested value gets indent+2, the indent of this message's own field lines, and the
        // println after it ends that entry before the closing brace.
        chatData.printIndented(ps ,indent+2);
        ps.println();
        for(msgpp_i=0; msgpp_i<indent; msgpp_i++)
            ps.print(' ');
        ps.print('}');
    }

    public String toString()
    {
        ByteArrayOutputStream msgpp_baos = new ByteArrayOutputStream();
        PrintStream msgpp_ps = new PrintStream(msgpp_baos);
        dump(msgpp_ps);
        msgpp_ps.close();
        return msgpp_baos.toString();
    }
}

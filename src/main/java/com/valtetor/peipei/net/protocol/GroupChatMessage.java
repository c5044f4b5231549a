package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Two integers and an AlbumInfo2 payload, encoded as one sequence. fromUid and toGroupId start null and
 * must be set before dump.
 */
public class GroupChatMessage
{
    public BigInteger fromUid;

    public BigInteger toGroupId;

    /**
     * Created with the object because readFrom calls chatData.readFrom instead of assigning a new
     * AlbumInfo2. A null here makes readFrom and writeTo throw.
     */
    public AlbumInfo2 chatData = new AlbumInfo2();

    /** Default constructor */
    public GroupChatMessage()
    {
    }

    public void readFrom(AsnDecoder istream) throws AsnException
    {
        int msgpp_k = istream.readSequenceBegin();
        fromUid=istream.readBigInteger();
        toGroupId=istream.readBigInteger();
        // The payload is decoded inside this sequence, after both integers, matching the order in
        // writeTo.
        chatData.read(istream);
        istream.readSequenceEnd(msgpp_k);
    }

    public void writeTo(AsnEncoder ostream) throws AsnException
    {   
        int msgpp_k = ostream.writeSequenceBegin();
        ostream.writeBigInteger(fromUid);
        ostream.writeBigInteger(toGroupId);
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
        ps.print("togroupid = ");
        ps.print(toGroupId.toString());
        ps.println(',');
        for(msgpp_i=0; msgpp_i<indent+2; msgpp_i++)
            ps.print(' ');
        ps.print("chatdata = ");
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

/*
 * Carries one follower list reply and converts it to and from an ASN.1 SEQUENCE with the
 * AsnDecoder and AsnEncoder codec. decode reads retCode, retMsg, total, followList and isEnd in
 * exactly the order encode writes them, so both must change together. dump prints an indented text
 * view, and toString returns that view as a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class FollowerListResponse {

	//BigInteger
    public BigInteger retCode;

    public byte[] retMsg;

	//BigInteger
    public BigInteger total;

	//FollowRecordList
    public FollowRecordList followList;

	//BigInteger
    public BigInteger isEnd;

    public FollowerListResponse()
    {
		// Allocated here so that decode can fill it in place and so that encode and dump have an
		// object to call.
		followList = new FollowRecordList();
    }

    public void decode(AsnDecoder istream)
            throws AsnException
    {
        // The int from beginSequence must reach endSequence, pairing the close with this open.
        int i = istream.beginSequence();
        
		retCode = istream.readInteger();

		retMsg = istream.readOctetString();

		total = istream.readInteger();

		followList.decode(istream);

		isEnd = istream.readInteger();


        istream.endSequence(i);
    }
    
    public void encode(AsnEncoder ostream)
            throws AsnException
    {

   	 	int i = ostream.beginSequence();
				
		ostream.writeInteger(retCode);

		ostream.writeOctetString(retMsg);

		ostream.writeInteger(total);

		followList.encode(ostream);

		ostream.writeInteger(isEnd);

        ostream.endSequence(i);
    }
    
    public void dump(PrintStream pstream)
    {
        dump(pstream, 0);
    }

	public void dump(PrintStream pstream, int i)
    {
        // The caller has already written "name = ", so the brace gets no indent. Each field is
        // indented by i + 2; with i = 2, fields start at column 4 and the brace closes at column
        // 2.
        pstream.println("{ -- SEQUENCE --");
        for(int k = 0; k < i + 2; k++)
            pstream.print(' ');
            pstream.print("retcode = ");
            pstream.print(retCode.toString());
            pstream.println(',');
            for(int j1 = 0; j1 < i + 2; j1++)
                pstream.print(' ');
            pstream.print("retmsg = ");
            pstream.print(ByteFormat.format(retMsg));
            pstream.println(',');
            for(int k1 = 0; k1 < i + 2; k1++)
                pstream.print(' ');
            pstream.print("total = ");
            pstream.print(total.toString());
            pstream.println(',');
            for(int l1 = 0; l1 < i + 2; l1++)
                pstream.print(' ');
            pstream.print("followlist = ");
            // Passing i + 2 makes the list's own fields sit two columns deeper than this record's
            // fields.
            followList.print(pstream, i + 2);
            pstream.println(',');
            for(int i2 = 0; i2 < i + 2; i2++)
                pstream.print(' ');
            pstream.print("isend = ");
            pstream.print(isEnd.toString());
            pstream.println();

            for(int j2 = 0; j2 < i; j2++)
                pstream.print(' ');
                pstream.print('}');
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream bytestream = null;
        PrintStream printstream = null;
        bytestream = new ByteArrayOutputStream();
        printstream = new PrintStream(bytestream);
        // Every field must be non-null, as it is after decode, for dump to succeed; close flushes
        // the PrintStream before the bytes are read back.
        dump(printstream);
        printstream.close();

        return bytestream.toString();
    }
}

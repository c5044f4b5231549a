/*
 * Carries one follow-show list reply and converts it to and from an ASN.1 SEQUENCE through the
 * AsnDecoder and AsnEncoder codec. decode and encode walk retCode, retMsg, total, followShowList
 * and isEnd in one fixed order, so a field that is added or moved must change in both methods
 * together. dump renders an indented text form, and toString captures that text in memory.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class FollowShowListResponse {

	//BigInteger
    public BigInteger retCode;

    /**
     * Raw octet-string bytes; dump shows them through ByteFormat, not as decoded text.
     */
    public byte[] retMsg;

	//BigInteger
    public BigInteger total;

	//TopicFollowRecordList
    public TopicFollowRecordList followShowList;

	//BigInteger
    public BigInteger isEnd;

    public FollowShowListResponse()
    {
		// Created up front because decode fills this object in place, and encode and dump call
		// into it.
		followShowList = new TopicFollowRecordList();
    }

    public void decode(AsnDecoder istream)
            throws AsnException
    {
        // The handle from beginSequence goes back to endSequence, so the codec closes the same
        // SEQUENCE it opened.
        int i = istream.beginSequence();
        
		retCode = istream.readInteger();

		retMsg = istream.readOctetString();

		total = istream.readInteger();

		followShowList.decode(istream);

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

		followShowList.encode(ostream);

		ostream.writeInteger(isEnd);

        ostream.endSequence(i);
    }
    
    public void dump(PrintStream pstream)
    {
        dump(pstream, 0);
    }

	public void dump(PrintStream pstream, int i)
    {
        // The brace has no indent of its own because the caller has already printed "name = " on
        // this line. At i = 0, fields start at column 2 and the closing brace sits at column 0.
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
            pstream.print("followshowlist = ");
            followShowList.print(pstream, i + 2);
            pstream.println(',');
            for(int i2 = 0; i2 < i + 2; i2++)
                pstream.print(' ');
            pstream.print("isend = ");
            pstream.print(isEnd.toString());
            // The last field ends with a bare newline, while the fields before it end with ','.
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
        // dump expects every field to be set, as it is after decode; closing the PrintStream
        // flushes it before the buffer is read with the platform default charset.
        dump(printstream);
        printstream.close();

        return bytestream.toString();
    }
}

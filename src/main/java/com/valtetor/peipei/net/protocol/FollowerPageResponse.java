/*
 * Carries one follower page reply and maps it to and from an ASN.1 SEQUENCE using the AsnDecoder
 * and AsnEncoder codec. The five fields retCode, retMsg, total, followList and isEnd are read by
 * decode in the same order encode writes them, and that order is the wire layout. dump produces
 * indented text for inspection, and toString collects it into a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class FollowerPageResponse {

	//BigInteger
    public BigInteger retCode;

    public byte[] retMsg;

	//BigInteger
    public BigInteger total;

	//FollowRecordList
    public FollowRecordList followList;

	//BigInteger
    public BigInteger isEnd;

    public FollowerPageResponse()
    {
		// Made in the constructor because decode writes into this existing object rather than
		// replacing it.
		followList = new FollowRecordList();
    }

    public void decode(AsnDecoder istream)
            throws AsnException
    {
        // beginSequence returns a handle that endSequence needs in order to close this same
        // SEQUENCE.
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
        // The brace follows the caller's "name = " text directly. Fields take i + 2 spaces, so at
        // i = 0 they start at column 2.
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
            // The nested list is indented by two more columns than this record's fields.
            followList.print(pstream, i + 2);
            pstream.println(',');
            for(int i2 = 0; i2 < i + 2; i2++)
                pstream.print(' ');
            pstream.print("isend = ");
            pstream.print(isEnd.toString());
            // Only the final field ends without a comma.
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
        // The BigInteger fields must be set, for example by decode, before dump runs; closing the
        // stream flushes buffered output into bytestream.
        dump(printstream);
        printstream.close();

        return bytestream.toString();
    }
}

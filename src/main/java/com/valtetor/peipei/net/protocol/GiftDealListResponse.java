/*
 * Carries one gift deal list reply and converts it to and from an ASN.1 SEQUENCE through the
 * AsnDecoder and AsnEncoder codec. decode and encode both walk six fields in one order: retCode,
 * retMsg, uid, total, giftDealList, isEnd. A mismatch in that order between the two methods would
 * misread every field after the first difference. dump writes an indented text form, which
 * toString captures.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class GiftDealListResponse {

	//BigInteger
    public BigInteger retCode;

    public byte[] retMsg;

	//BigInteger
    public BigInteger uid;

	//BigInteger
    public BigInteger total;

	//GiftMessageList
    public GiftMessageList giftDealList;

	//BigInteger
    public BigInteger isEnd;

    public GiftDealListResponse()
    {
		// Built here because decode fills the list in place, and encode and dump call into it.
		giftDealList = new GiftMessageList();
    }

    public void decode(AsnDecoder istream)
            throws AsnException
    {
        // The handle from beginSequence goes back to endSequence so that the matching SEQUENCE is
        // closed.
        int i = istream.beginSequence();
        
		retCode = istream.readInteger();

		retMsg = istream.readOctetString();

		// uid sits between retMsg and total on the wire, so it must be read here and written at
		// the same spot in encode.
		uid = istream.readInteger();

		total = istream.readInteger();

		giftDealList.decode(istream);

		isEnd = istream.readInteger();


        istream.endSequence(i);
    }
    
    public void encode(AsnEncoder ostream)
            throws AsnException
    {

   	 	int i = ostream.beginSequence();
				
		ostream.writeInteger(retCode);

		ostream.writeOctetString(retMsg);

		ostream.writeInteger(uid);

		ostream.writeInteger(total);

		giftDealList.encode(ostream);

		ostream.writeInteger(isEnd);

        ostream.endSequence(i);
    }
    
    public void dump(PrintStream pstream)
    {
        dump(pstream, 0);
    }

	public void dump(PrintStream pstream, int i)
    {
        // No indent before the brace, since the caller has already printed "name = ". At i = 0,
        // fields start at column 2, the list at depth 2, and the closing brace at column 0.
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
            pstream.print("uid = ");
            pstream.print(uid.toString());
            pstream.println(',');
            for(int l1 = 0; l1 < i + 2; l1++)
                pstream.print(' ');
            pstream.print("total = ");
            pstream.print(total.toString());
            pstream.println(',');
            for(int i2 = 0; i2 < i + 2; i2++)
                pstream.print(' ');
            pstream.print("giftdeallist = ");
            // Passing i + 2 nests the list's fields two columns deeper.
            giftDealList.print(pstream, i + 2);
            pstream.println(',');
            for(int j2 = 0; j2 < i + 2; j2++)
                pstream.print(' ');
            pstream.print("isend = ");
            pstream.print(isEnd.toString());
            pstream.println();

            for(int k2 = 0; k2 < i; k2++)
                pstream.print(' ');
                pstream.print('}');
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream bytestream = null;
        PrintStream printstream = null;
        bytestream = new ByteArrayOutputStream();
        printstream = new PrintStream(bytestream);
        // dump needs all fields set, as after decode; closing the PrintStream flushes it so
        // bytestream holds the full text.
        dump(printstream);
        printstream.close();

        return bytestream.toString();
    }
}

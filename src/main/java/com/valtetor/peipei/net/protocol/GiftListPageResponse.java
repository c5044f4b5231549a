/*
 * Carries one gift list page reply and converts it to and from an ASN.1 SEQUENCE with the
 * AsnDecoder and AsnEncoder codec. decode and encode handle retCode, retMsg, total and giftList in
 * the same fixed order. giftList is a single GiftInfo that is coded through its own read and write
 * methods and printed through printIndented. dump and toString give an indented text view.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class GiftListPageResponse {

	//BigInteger
    public BigInteger retCode;

    public byte[] retMsg;

	//BigInteger
    public BigInteger total;

	//GiftInfo
    public GiftInfo giftList;

    public GiftListPageResponse()
    {
		// Allocated here so that read can fill it in place and write and printIndented can use it.
		giftList = new GiftInfo();
    }

    public void decode(AsnDecoder istream)
            throws AsnException
    {
        // The int from beginSequence closes this SEQUENCE at endSequence.
        int i = istream.beginSequence();
        
		retCode = istream.readInteger();

		retMsg = istream.readOctetString();

		total = istream.readInteger();

		// GiftInfo exposes read and write rather than decode and encode, so these calls differ
		// from the other nested types.
		giftList.read(istream);


        istream.endSequence(i);
    }
    
    public void encode(AsnEncoder ostream)
            throws AsnException
    {

   	 	int i = ostream.beginSequence();
				
		ostream.writeInteger(retCode);

		ostream.writeOctetString(retMsg);

		ostream.writeInteger(total);

		giftList.write(ostream);

        ostream.endSequence(i);
    }
    
    public void dump(PrintStream pstream)
    {
        dump(pstream, 0);
    }

	public void dump(PrintStream pstream, int i)
    {
        // The brace has no indent because the caller printed "name = " on this line; fields use i
        // + 2 spaces.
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
            pstream.print("giftlist = ");
            giftList.printIndented(pstream, i + 2);
            // giftList is the last field, so its line ends with no comma.
            pstream.println();

            for(int i2 = 0; i2 < i; i2++)
                pstream.print(' ');
                pstream.print('}');
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream bytestream = null;
        PrintStream printstream = null;
        bytestream = new ByteArrayOutputStream();
        printstream = new PrintStream(bytestream);
        // dump calls toString on the BigInteger fields, so they must be set first, for example by
        // decode.
        dump(printstream);
        printstream.close();

        return bytestream.toString();
    }
}

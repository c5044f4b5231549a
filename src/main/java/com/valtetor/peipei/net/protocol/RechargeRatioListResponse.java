/*
 * Carries one recharge ratio list reply and converts it to and from an ASN.1 SEQUENCE through the
 * AsnDecoder and AsnEncoder codec. decode reads retCode, retMsg and rechargeRatioList in the order
 * encode writes them, so the two must stay aligned. The nested CoinProductList does its own coding
 * and printing. dump renders indented text, and toString returns it as a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class RechargeRatioListResponse {

	//BigInteger
    public BigInteger retCode;

    public byte[] retMsg;

	//CoinProductList
    public CoinProductList rechargeRatioList;

    public RechargeRatioListResponse()
    {
		// Allocated here so that decode fills it in place and encode and dump have an object to
		// call.
		rechargeRatioList = new CoinProductList();
    }

    public void decode(AsnDecoder istream)
            throws AsnException
    {
        // The int from beginSequence goes back to endSequence to close this SEQUENCE.
        int i = istream.beginSequence();
        
		retCode = istream.readInteger();

		retMsg = istream.readOctetString();

		rechargeRatioList.decode(istream);


        istream.endSequence(i);
    }
    
    public void encode(AsnEncoder ostream)
            throws AsnException
    {

   	 	int i = ostream.beginSequence();
				
		ostream.writeInteger(retCode);

		ostream.writeOctetString(retMsg);

		rechargeRatioList.encode(ostream);

        ostream.endSequence(i);
    }
    
    public void dump(PrintStream pstream)
    {
        dump(pstream, 0);
    }

	public void dump(PrintStream pstream, int i)
    {
        // The caller has already written "name = ", so the brace gets no indent. At i = 0, fields
        // start at column 2 and the brace closes at column 0.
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
            pstream.print("rechargeratiolist = ");
            // The nested list prints through its own dump at depth i + 2; as the last field, its
            // line ends without a comma.
            rechargeRatioList.dump(pstream, i + 2);
            pstream.println();

            for(int l1 = 0; l1 < i; l1++)
                pstream.print(' ');
                pstream.print('}');
    }
    
    @Override
    public String toString() {
        ByteArrayOutputStream bytestream = null;
        PrintStream printstream = null;
        bytestream = new ByteArrayOutputStream();
        printstream = new PrintStream(bytestream);
        // retCode must be set before dumping, as it is after decode; close flushes output into
        // bytestream.
        dump(printstream);
        printstream.close();

        return bytestream.toString();
    }
}

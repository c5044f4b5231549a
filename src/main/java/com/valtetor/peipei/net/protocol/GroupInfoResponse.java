/*
 * Carries one group info reply and converts it to and from an ASN.1 SEQUENCE with the AsnDecoder
 * and AsnEncoder codec. decode and encode handle retCode, retMsg and the nested groupInfo in one
 * fixed order, so they must change together. dump prints an indented text form, and toString
 * captures it in memory.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class GroupInfoResponse {

	//BigInteger
    public BigInteger retCode;

    public byte[] retMsg;

	//GroupInfo
    public GroupInfo groupInfo;

    public GroupInfoResponse()
    {
		// Created here because decode fills this object in place, and encode and dump call it.
		groupInfo = new GroupInfo();
    }

    public void decode(AsnDecoder istream)
            throws AsnException
    {
        // beginSequence returns the handle that endSequence needs to close this SEQUENCE.
        int i = istream.beginSequence();
        
		retCode = istream.readInteger();

		retMsg = istream.readOctetString();

		groupInfo.decode(istream);


        istream.endSequence(i);
    }
    
    public void encode(AsnEncoder ostream)
            throws AsnException
    {

   	 	int i = ostream.beginSequence();
				
		ostream.writeInteger(retCode);

		ostream.writeOctetString(retMsg);

		groupInfo.encode(ostream);

        ostream.endSequence(i);
    }
    
    public void dump(PrintStream pstream)
    {
        dump(pstream, 0);
    }

	public void dump(PrintStream pstream, int i)
    {
        // The brace follows the caller's "name = " with no indent; fields take i + 2 spaces, so at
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
            pstream.print("groupinfo = ");
            // groupInfo is printed two columns deeper, and as the last field its line ends without
            // a comma.
            groupInfo.printIndented(pstream, i + 2);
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
        // retCode must be set, as after decode, for dump to succeed.
        dump(printstream);
        printstream.close();

        return bytestream.toString();
    }
}

/*
 * Carries one URL reply and converts it to and from an ASN.1 SEQUENCE through the AsnDecoder and
 * AsnEncoder codec. decode reads retCode, retMsg and url in the order encode writes them. No
 * constructor is declared, so all three fields stay null until decode or the caller sets them.
 * dump prints an indented text form, and toString captures it.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class UrlResponse {

	//BigInteger
    public BigInteger retCode;

    public byte[] retMsg;

    /**
     * Kept as raw octet-string bytes; dump shows them through ByteFormat, not as text.
     */
    public byte[] url;

    public void decode(AsnDecoder istream)
            throws AsnException
    {
        // The handle from beginSequence goes back to endSequence so the matching SEQUENCE is
        // closed.
        int i = istream.beginSequence();
        
		retCode = istream.readInteger();

		retMsg = istream.readOctetString();

		url = istream.readOctetString();

        istream.endSequence(i);
    }
    
    public void encode(AsnEncoder ostream)
            throws AsnException
    {

   	 	int i = ostream.beginSequence();
				
		ostream.writeInteger(retCode);

		ostream.writeOctetString(retMsg);

		ostream.writeOctetString(url);

        ostream.endSequence(i);
    }
    
    public void dump(PrintStream pstream)
    {
        dump(pstream, 0);
    }

	public void dump(PrintStream pstream, int i)
    {
        // The caller has already printed "name = ", so the brace takes no indent; at i = 0, fields
        // sit at column 2.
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
            pstream.print("url = ");
            pstream.print(ByteFormat.format(url));
            // url is the last field, so its line ends without a comma.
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
        // retCode must be set before dumping, as after decode; close flushes the stream into
        // bytestream.
        dump(printstream);
        printstream.close();

        return bytestream.toString();
    }
}

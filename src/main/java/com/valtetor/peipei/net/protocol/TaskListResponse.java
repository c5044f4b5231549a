/*
 * Carries one task list reply and converts it to and from an ASN.1 SEQUENCE with the AsnDecoder
 * and AsnEncoder codec. decode and encode walk retCode, retMsg, total, taskList and isEnd in one
 * fixed order, so a field that is added or moved must change in both together. The nested
 * ItemList3 handles its own coding and printing. dump and toString give an indented text view of
 * the record.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class TaskListResponse {

	//BigInteger
    public BigInteger retCode;

    public byte[] retMsg;

	//BigInteger
    public BigInteger total;

	//ItemList3
    public ItemList3 taskList;

	//BigInteger
    public BigInteger isEnd;

    public TaskListResponse()
    {
		// Made in the constructor because decode fills this list in place, and encode and dump
		// call into it.
		taskList = new ItemList3();
    }

    public void decode(AsnDecoder istream)
            throws AsnException
    {
        // beginSequence returns a handle that endSequence uses to close this same SEQUENCE.
        int i = istream.beginSequence();
        
		retCode = istream.readInteger();

		retMsg = istream.readOctetString();

		total = istream.readInteger();

		taskList.decode(istream);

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

		taskList.encode(ostream);

		ostream.writeInteger(isEnd);

        ostream.endSequence(i);
    }
    
    public void dump(PrintStream pstream)
    {
        dump(pstream, 0);
    }

	public void dump(PrintStream pstream, int i)
    {
        // The brace gets no indent because the caller printed "name = "; fields take i + 2 spaces,
        // so at i = 2 they start at column 4 and the brace closes at column 2.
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
            pstream.print("tasklist = ");
            // The list is printed two columns deeper than this record's fields.
            taskList.print(pstream, i + 2);
            pstream.println(',');
            for(int i2 = 0; i2 < i + 2; i2++)
                pstream.print(' ');
            pstream.print("isend = ");
            pstream.print(isEnd.toString());
            // isEnd is last, so its line ends with a bare newline.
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
        // dump needs every field set, as after decode; closing the PrintStream flushes it before
        // the bytes are read.
        dump(printstream);
        printstream.close();

        return bytestream.toString();
    }
}

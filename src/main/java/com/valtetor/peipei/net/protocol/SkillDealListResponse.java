/*
 * Carries a paged deal-list response made of a result code, a result message, a total count, a
 * nested RecordList2 and an isend value, stored as one ASN sequence. readFrom pulls the fields
 * from an AsnDecoder in a fixed order and writeTo pushes them to an AsnEncoder in that same order.
 * The nested list is decoded and encoded in place between total and isend. print, printIndented
 * and toString produce an indented text dump of the same fields.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class SkillDealListResponse {
	public java.math.BigInteger retcode; // 结果码
	public byte[] retmsg; // 结果说明
	public java.math.BigInteger total; // 订单总数
	public RecordList2 skilldeallist; // 订单列表
	public java.math.BigInteger isend; // 是否全部完成
	
	/**
	 * The list is built up front because readFrom and writeTo call its decode and encode directly;
	 * if it were null, both would fail.
	 */
	public SkillDealListResponse(){
		skilldeallist = new RecordList2();
	}
	
	/**
	 * The integer from beginSequence is passed back to endSequence so that the decoder closes the
	 * sequence it opened. The nested list reads its part between total and isend, so none of these
	 * steps can be reordered unless writeTo changes with them.
	 */
	public void readFrom(AsnDecoder decoder) throws AsnException {
		int i = decoder.beginSequence();
        retcode = decoder.readInteger();
        retmsg = decoder.readOctetString();
        total = decoder.readInteger();
        skilldeallist.decode(decoder);
        isend = decoder.readInteger();
        decoder.endSequence(i);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequence();
        encoder.writeInteger(retcode);
        encoder.writeOctetString(retmsg);
        encoder.writeInteger(total);
        skilldeallist.encode(encoder);
        encoder.writeInteger(isend);
        encoder.endSequence(i);
	}
	
	public void print(PrintStream printstream)
    {
        printIndented(printstream, 0);
    }

    /**
     * i is the caller's indent. Fields are printed at i + 2 spaces and the closing brace at i
     * spaces. For example, with i = 2 each field line starts with 4 spaces, the list is given
     * indent 4, and the brace starts with 2.
     */
    public void printIndented(PrintStream printstream, int i)
    {
        printstream.println("{ -- SEQUENCE --");
        for(int j = 0; j < i + 2; j++)
            printstream.print(' ');

        printstream.print("retcode = ");
        printstream.print(retcode.toString());
        printstream.println(',');
        for(int k = 0; k < i + 2; k++)
            printstream.print(' ');

        printstream.print("retmsg = ");
        printstream.print(ByteFormat.format(retmsg));
        printstream.println(',');
        for(int l = 0; l < i + 2; l++)
            printstream.print(' ');

        printstream.print("total = ");
        printstream.print(total.toString());
        printstream.println(',');
        for(int i1 = 0; i1 < i + 2; i1++)
            printstream.print(' ');

        printstream.print("skilldeallist = ");
        // The nested list prints at the deeper indent and leaves the line open, so the comma that
        // follows closes its entry just as it does for the scalar fields.
        skilldeallist.printIndented(printstream, i + 2);
        printstream.println(',');
        for(int j1 = 0; j1 < i + 2; j1++)
            printstream.print(' ');

        printstream.print("isend = ");
        printstream.print(isend.toString());
        printstream.println();
        for(int k1 = 0; k1 < i; k1++)
            printstream.print(' ');

        printstream.print('}');
    }

    /**
     * Closing the PrintStream before reading the buffer guarantees that print's text is fully
     * written to it.
     */
    public String toString()
    {
        ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
        PrintStream printstream = new PrintStream(bytearrayoutputstream);
        print(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

}

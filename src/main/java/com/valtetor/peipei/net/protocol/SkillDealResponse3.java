/*
 * Holds a single-deal response made of a result code, a result message and a nested SkillDealInfo,
 * encoded as one ASN sequence. readFrom and writeTo handle the two scalar fields and then hand the
 * same decoder or encoder to the nested deal's own readFrom or writeTo. The printing methods dump
 * the fields as indented text, and toString returns that dump as a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class SkillDealResponse3 {
	public java.math.BigInteger retcode; // 结果码
	public byte[] retmsg; // 结果说明
	
	public SkillDealInfo skilldeal;
	/**
	 * The nested deal is created here because readFrom fills it in place rather than assigning a
	 * new object.
	 */
	public SkillDealResponse3(){
		skilldeal = new SkillDealInfo();
	}
	public void readFrom(AsnDecoder decoder) throws AsnException {
		int i = decoder.beginSequence();
        retcode = decoder.readInteger();
        retmsg = decoder.readOctetString();
        // The deal's fields come right after retmsg inside this sequence and are consumed by its
        // own readFrom before this sequence is closed.
        skilldeal.readFrom(decoder);
        decoder.endSequence(i);
		
	}

	public void writeTo(AsnEncoder encoder) throws AsnException {
		int i = encoder.beginSequence();
        encoder.writeInteger(retcode);
        encoder.writeOctetString(retmsg);
        skilldeal.writeTo(encoder);
        encoder.endSequence(i);
	}
	public void print(PrintStream printstream)
    {
        printIndented(printstream, 0);
    }

    /**
     * Fields are printed at i + 2 spaces and the closing brace at i spaces; the deal is dumped
     * with indent i + 2. With i = 0, that is two spaces for each field and none for the brace.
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

        printstream.print("skilldeal = ");
        skilldeal.dump(printstream, i+2);
        printstream.println();
        for(int i1 = 0; i1 < i; i1++)
            printstream.print(' ');

        printstream.print('}');
    }

    /**
     * The stream is closed before the buffer is read, and the bytes are decoded with the platform
     * default charset.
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

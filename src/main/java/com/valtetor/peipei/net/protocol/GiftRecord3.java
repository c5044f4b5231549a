/*
 * Reads one gift record from an ASN sequence and can print it back as an indented tree. The class
 * has decode and print methods but no encode. Fields are filled strictly in sequence order:
 * creation time, sender id and nick, receiver id and nick, series, gift id, picture key, name and
 * count, then five revInt integers and five revStr byte strings. printIndented walks the same
 * order, and toString captures print's output.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GiftRecord3 {
	/**
	 * Byte-array fields such as fromNick, toNick, giftPicKey, giftName and revStr0 to revStr4 stay
	 * raw bytes. They are shown through ByteFormat.format rather than being decoded to text here.
	 */
	public  BigInteger createTime =null;
    public  BigInteger fromUid =null;
    public  byte[] fromNick =null;
    public  BigInteger toUid =null;
    public  byte[] toNick =null;
    public  BigInteger series =null;
    public  BigInteger giftId =null;
    public  byte[] giftPicKey =null;
    public  byte[] giftName =null;
    public  BigInteger giftNum =null;
    public  BigInteger revInt0 =null;
    public  BigInteger revInt1 =null;
    public  BigInteger revInt2 =null;
    public  BigInteger revInt3 =null;
    public  BigInteger revInt4 =null;
    public  byte[] revStr0 =null;
    public  byte[] revStr1 =null;
    public  byte[] revStr2 =null;
    public  byte[] revStr3 =null;
    public  byte[] revStr4 =null;
    
    public GiftRecord3()
	{
	}
	/**
	 * The twenty reads must stay in this exact order inside one sequence. The handle from
	 * beginSequence is handed to endSequence to close it after the last revStr4 read.
	 */
	public void decode(AsnDecoder decoder) throws AsnException
	{
		int sequence = decoder.beginSequence();
		createTime = decoder.readInteger();
		fromUid = decoder.readInteger();
		fromNick = decoder.readBytes();
		toUid = decoder.readInteger();
		toNick = decoder.readBytes();
		series = decoder.readInteger();
		giftId = decoder.readInteger();
		giftPicKey = decoder.readBytes();
		giftName = decoder.readBytes();
		giftNum = decoder.readInteger();
		// Five integers and then five byte strings follow the count. Their position in the
		// sequence, not their names, decides which value each one gets.
		revInt0 = decoder.readInteger();
		revInt1 = decoder.readInteger();
		revInt2 = decoder.readInteger();
		revInt3 = decoder.readInteger();
		revInt4 = decoder.readInteger();
		revStr0 = decoder.readBytes();
		revStr1 = decoder.readBytes();
		revStr2 = decoder.readBytes();
		revStr3 = decoder.readBytes();
		revStr4 = decoder.readBytes();
		decoder.endSequence(sequence);
	}
	
	public void print(PrintStream out)
	{
		printIndented(out, 0);
	}
	
	/**
	 * Integer fields are printed with toString, so each one must be non-null when this runs. For
	 * example, a record with only the byte fields set would fail on createTime.
	 */
	public void printIndented(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		int i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("createtime = ");
		out.print(createTime.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("fromuid = ");
		out.print(fromUid.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("fromnick = ");
		out.print(ByteFormat.format(fromNick));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("touid = ");
		out.print(toUid.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("tonick = ");
		out.print(ByteFormat.format(toNick));
		out.println(',');
		
		
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("series = ");
		out.print(series.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("giftid = ");
		out.print(giftId.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("giftpickey = ");
		out.print(ByteFormat.format(giftPicKey));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("giftname = ");
		out.print(ByteFormat.format(giftName));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("giftnum = ");
		out.print(giftNum.toString());
		out.println(',');
		
		// Integer fields revInt0 to revInt4 follow giftnum, and each one still ends with a comma.
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revint0 = ");
		out.print(revInt0.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revint1 = ");
		out.print(revInt1.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revint2 = ");
		out.print(revInt2.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revint3 = ");
		out.print(revInt3.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revint4 = ");
		out.print(revInt4.toString());
		out.println(',');
		
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revstr0 = ");
		out.print(ByteFormat.format(revStr0));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revstr1 = ");
		out.print(ByteFormat.format(revStr1));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revstr2 = ");
		out.print(ByteFormat.format(revStr2));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revstr3 = ");
		out.print(ByteFormat.format(revStr3));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("revstr4 = ");
		// revstr4 is the last entry, so it gets no comma. The newline below ends the line, and the
		// brace then sits at indent spaces.
		out.print(ByteFormat.format(revStr4));
		
		out.println();
		
		for(i = 0; i < indent; ++i)
			out.print(' ');
		out.print('}');
	}
	/**
	 * Closing the PrintStream flushes the print output into the buffer before it is read back as a
	 * String.
	 */
	public String toString()
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream printStream = new PrintStream(buffer);
		print(printStream);
		printStream.close();
		return buffer.toString();
	}

}

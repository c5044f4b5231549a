/*
 * Carries a flat record of 22 integer and 7 byte-string values as public fields, and maps it to
 * and from one ASN.1 SEQUENCE. decode and encode share the same fixed order, all INTEGERs first
 * and then the OCTET STRINGs, so the two methods must change together or data written by one will
 * not read back through the other. printIndented turns the fields into an indented text block, and
 * print and toString reach it with indent zero. Apart from the field values, no state is kept
 * between calls.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class Property
{
	/**
	 * All fields start null; printIndented calls toString on each BigInteger, so every integer
	 * field must be set before the record is printed or turned into a String.
	 */
	public BigInteger uid;
	public BigInteger score;
	public BigInteger charmNum;
	public BigInteger goldCoin;
	public BigInteger silverCoin;
	public BigInteger fakeScore;
	public BigInteger totalScore;
	public BigInteger consumeScore;
	public BigInteger totalGoldCoin;
	public BigInteger consumeGoldCoin;
	public BigInteger totalSilverCoin;
	public BigInteger consumeSilverCoin;
	public BigInteger fgGoldCoin;
	public BigInteger fakeAuthScore;
	public BigInteger fortuneNum;
	/**
	 * The position on the wire comes only from the order in decode and encode, not from the
	 * numeral in the name.
	 */
	public BigInteger reserveInt3;
	public BigInteger reserveInt4;
	public BigInteger reserveInt5;
	public BigInteger reserveInt6;
	public BigInteger reserveInt7;
	public BigInteger reserveInt8;
	public BigInteger reserveInt9;
	public byte[] reserveStr0;
	public byte[] reserveStr1;
	public byte[] reserveStr2;
	public byte[] reserveStr3;
	public byte[] reserveStr4;
	public byte[] reserveStr5;
	public byte[] reserveStr6;
	
	/**
	 * Reads one SEQUENCE and assigns each element in the order listed, with endOf using the mark
	 * from beginSequence to close it after the last string. An AsnException stops decoding
	 * partway, so earlier fields hold new values and later ones keep their old values.
	 */
	public void decode(AsnDecoder d) throws AsnException
	{
		int mark = d.beginSequence();
		uid = d.readInteger();
		score = d.readInteger();
		charmNum = d.readInteger();
		goldCoin = d.readInteger();
		silverCoin = d.readInteger();
		fakeScore = d.readInteger();
		totalScore = d.readInteger();
		consumeScore = d.readInteger();
		totalGoldCoin = d.readInteger();
		consumeGoldCoin = d.readInteger();
		totalSilverCoin = d.readInteger();
		consumeSilverCoin = d.readInteger();
		fgGoldCoin = d.readInteger();
		fakeAuthScore = d.readInteger();
		fortuneNum = d.readInteger();
		reserveInt3 = d.readInteger();
		reserveInt4 = d.readInteger();
		reserveInt5 = d.readInteger();
		reserveInt6 = d.readInteger();
		reserveInt7 = d.readInteger();
		reserveInt8 = d.readInteger();
		reserveInt9 = d.readInteger();
		reserveStr0 = d.readOctetString();
		reserveStr1 = d.readOctetString();
		reserveStr2 = d.readOctetString();
		reserveStr3 = d.readOctetString();
		reserveStr4 = d.readOctetString();
		reserveStr5 = d.readOctetString();
		reserveStr6 = d.readOctetString();
		d.endOf(mark);
	}
	
	/**
	 * Writes the fields in the same order decode reads them, inside one SEQUENCE that is opened by
	 * beginSequence and closed by endOf with its mark.
	 */
	public void encode(AsnEncoder c) throws AsnException
	{
		int mark = c.beginSequence();
		c.writeInteger(uid);
		c.writeInteger(score);
		c.writeInteger(charmNum);
		c.writeInteger(goldCoin);
		c.writeInteger(silverCoin);
		c.writeInteger(fakeScore);
		c.writeInteger(totalScore);
		c.writeInteger(consumeScore);
		c.writeInteger(totalGoldCoin);
		c.writeInteger(consumeGoldCoin);
		c.writeInteger(totalSilverCoin);
		c.writeInteger(consumeSilverCoin);
		c.writeInteger(fgGoldCoin);
		c.writeInteger(fakeAuthScore);
		c.writeInteger(fortuneNum);
		c.writeInteger(reserveInt3);
		c.writeInteger(reserveInt4);
		c.writeInteger(reserveInt5);
		c.writeInteger(reserveInt6);
		c.writeInteger(reserveInt7);
		c.writeInteger(reserveInt8);
		c.writeInteger(reserveInt9);
		c.writeOctetString(reserveStr0);
		c.writeOctetString(reserveStr1);
		c.writeOctetString(reserveStr2);
		c.writeOctetString(reserveStr3);
		c.writeOctetString(reserveStr4);
		c.writeOctetString(reserveStr5);
		c.writeOctetString(reserveStr6);
		c.endOf(mark);
	}
	
	public void print(PrintStream pw)
	{
		printIndented(pw, 0);
	}
	
	/**
	 * Prints the header line, then one line per field indented by i + 2 spaces with a trailing
	 * comma, then the brace indented by i spaces. With i = 0, the fields sit two spaces in and the
	 * brace sits at the left margin. Nested callers pass their own indent so the block lines up
	 * under them. Labels are fixed lowercase strings, such as revint3 for reserveInt3, so the
	 * output does not follow field renames.
	 */
	public void printIndented(PrintStream pw, int i)
	{
		pw.println("{ -- SEQUENCE --");
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("uid = ");
		pw.print(uid.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("score = ");
		pw.print(score.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("charmnum = ");
		pw.print(charmNum.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("goldcoin = ");
		pw.print(goldCoin.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("silvercoin = ");
		pw.print(silverCoin.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("fakescore = ");
		pw.print(fakeScore.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("totalscore = ");
		pw.print(totalScore.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("consumescore = ");
		pw.print(consumeScore.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("totalgoldcoin = ");
		pw.print(totalGoldCoin.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("consumegoldcoin = ");
		pw.print(consumeGoldCoin.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("totalsilvercoin = ");
		pw.print(totalSilverCoin.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("consumesilvercoin = ");
		pw.print(consumeSilverCoin.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("fggoldcoin = ");
		pw.print(fgGoldCoin.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("fakeauthscore = ");
		pw.print(fakeAuthScore.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("fortunenum = ");
		pw.print(fortuneNum.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revint3 = ");
		pw.print(reserveInt3.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revint4 = ");
		pw.print(reserveInt4.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revint5 = ");
		pw.print(reserveInt5.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revint6 = ");
		pw.print(reserveInt6.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revint7 = ");
		pw.print(reserveInt7.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revint8 = ");
		pw.print(reserveInt8.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revint9 = ");
		pw.print(reserveInt9.toString());
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revstr0 = ");
		// Byte arrays use ByteFormat.format because a plain byte[] prints only its type and
		// identity hash.
		pw.print(ByteFormat.format(reserveStr0));
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revstr1 = ");
		pw.print(ByteFormat.format(reserveStr1));
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revstr2 = ");
		pw.print(ByteFormat.format(reserveStr2));
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revstr3 = ");
		pw.print(ByteFormat.format(reserveStr3));
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revstr4 = ");
		pw.print(ByteFormat.format(reserveStr4));
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revstr5 = ");
		pw.print(ByteFormat.format(reserveStr5));
		pw.println(',');
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');	

		pw.print("revstr6 = ");
		pw.print(ByteFormat.format(reserveStr6));
		// The last field takes no comma, so a field added after it must also take over this line
		// ending.
		pw.println();

		for (int j = 0; j < i; j++)
			pw.print(' ');	
		// No line break follows the brace, so a caller that embeds this block can put its own
		// comma or line ending right after it.
		pw.print('}');
	}
	
	/**
	 * Builds the print output in memory; closing the PrintStream flushes it, and the bytes become
	 * a String in the platform default charset.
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

package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FollowerItem
{
	/**
	 * Every BigInteger and byte[] field starts out null and is set only by decode or by the
	 * caller; printIndented calls toString on each BigInteger, so all of them must be set before
	 * printing.
	 */
	public BigInteger recordId;
	public BigInteger topicId;
	public BigInteger globalId;
	public BigInteger userId;
	public byte[] nickName;
	public BigInteger sex;
	public BigInteger createTime;
	public BigInteger approveTime;
	public BigInteger topicStatus;
	/**
	 * Created up front because decode and encode call straight into it with no null check; decode
	 * works on this same instance rather than assigning a new one.
	 */
	public TodoContentList topicContentList = new TodoContentList();
	public byte[] imei;
	public byte[] province;
	public byte[] city;
	public byte[] detailAddr;
	public BigInteger picVersion;
	public byte[] picHw;
	public byte[] blackList;
	public byte[] followCont;
	public BigInteger longitude;
	public BigInteger latitude;
	public BigInteger reserveInt0;
	public BigInteger reserveInt1;
	public BigInteger reserveInt2;
	public BigInteger reserveInt3;
	public BigInteger reserveInt4;
	public byte[] reserveStr0;
	public byte[] reserveStr1;
	public byte[] reserveStr2;
	public byte[] reserveStr3;
	public byte[] reserveStr4;
	public byte[] reserveStr5;
	public byte[] reserveStr6;
	public byte[] reserveStr7;
	public byte[] reserveStr8;
	public byte[] reserveStr9;
	
	/**
	 * Reads one SEQUENCE and assigns each element to its field in turn, and hands the mark from
	 * beginSequence back to endOf once all 35 elements are consumed. An AsnException stops the
	 * method partway, so fields read before the failure hold new values and the rest keep their
	 * old ones.
	 */
	public void decode(AsnDecoder d) throws AsnException
	{
		int mark = d.beginSequence();
		recordId = d.readInteger();
		topicId = d.readInteger();
		globalId = d.readInteger();
		userId = d.readInteger();
		nickName = d.readOctetString();
		sex = d.readInteger();
		createTime = d.readInteger();
		approveTime = d.readInteger();
		topicStatus = d.readInteger();
		// The nested list decodes in place between topicStatus and imei, and the next read starts
		// wherever its decode leaves the decoder; this position must match encode.
		topicContentList.decode(d);
		imei = d.readOctetString();
		province = d.readOctetString();
		city = d.readOctetString();
		detailAddr = d.readOctetString();
		picVersion = d.readInteger();
		picHw = d.readOctetString();
		blackList = d.readOctetString();
		followCont = d.readOctetString();
		longitude = d.readInteger();
		latitude = d.readInteger();
		reserveInt0 = d.readInteger();
		reserveInt1 = d.readInteger();
		reserveInt2 = d.readInteger();
		reserveInt3 = d.readInteger();
		reserveInt4 = d.readInteger();
		reserveStr0 = d.readOctetString();
		reserveStr1 = d.readOctetString();
		reserveStr2 = d.readOctetString();
		reserveStr3 = d.readOctetString();
		reserveStr4 = d.readOctetString();
		reserveStr5 = d.readOctetString();
		reserveStr6 = d.readOctetString();
		reserveStr7 = d.readOctetString();
		reserveStr8 = d.readOctetString();
		reserveStr9 = d.readOctetString();
		d.endOf(mark);
	}
	
	/**
	 * Writes the fields inside one SEQUENCE in exactly the order decode reads them, closing it
	 * with endOf and the mark from beginSequence.
	 */
	public void encode(AsnEncoder c) throws AsnException
	{
		int mark = c.beginSequence();
		c.writeInteger(recordId);
		c.writeInteger(topicId);
		c.writeInteger(globalId);
		c.writeInteger(userId);
		c.writeOctetString(nickName);
		c.writeInteger(sex);
		c.writeInteger(createTime);
		c.writeInteger(approveTime);
		c.writeInteger(topicStatus);
		topicContentList.encode(c);
		c.writeOctetString(imei);
		c.writeOctetString(province);
		c.writeOctetString(city);
		c.writeOctetString(detailAddr);
		c.writeInteger(picVersion);
		c.writeOctetString(picHw);
		c.writeOctetString(blackList);
		c.writeOctetString(followCont);
		c.writeInteger(longitude);
		c.writeInteger(latitude);
		c.writeInteger(reserveInt0);
		c.writeInteger(reserveInt1);
		c.writeInteger(reserveInt2);
		c.writeInteger(reserveInt3);
		c.writeInteger(reserveInt4);
		c.writeOctetString(reserveStr0);
		c.writeOctetString(reserveStr1);
		c.writeOctetString(reserveStr2);
		c.writeOctetString(reserveStr3);
		c.writeOctetString(reserveStr4);
		c.writeOctetString(reserveStr5);
		c.writeOctetString(reserveStr6);
		c.writeOctetString(reserveStr7);
		c.writeOctetString(reserveStr8);
		c.writeOctetString(reserveStr9);
		c.endOf(mark);
	}
	
	public void print(PrintStream c)
	{
		printIndented(c, 0);
	}
	
	/**
	 * Prints the header line, then one line per field prefixed with i + 2 spaces and ending in a
	 * comma, then the brace prefixed with i spaces. The header has no indent of its own because
	 * the caller has already printed whatever comes before the brace. For i = 2, each field line
	 * starts with four spaces and the brace with two. Labels are fixed strings that differ from
	 * some field names, such as id for recordId and lo for longitude, so renaming a field leaves
	 * the output unchanged.
	 */
	public void printIndented(PrintStream c, int i)
	{
		c.println("{ -- SEQUENCE --");
		for (int j = 0; j < i + 2; j++)
			c.print(' ');
		
		c.print("id = ");
		c.print(recordId.toString());
		c.println(',');
		for (int k = 0; k < i + 2; k++)
			c.print(' ');
		
		c.print("topicid = ");
		c.print(topicId.toString());
		c.println(',');
		for (int l = 0; l < i + 2; l++)
			c.print(' ');
		
		c.print("globalid = ");
		c.print(globalId.toString());
		c.println(',');
		for (int i1 = 0; i1 < i + 2; i1++)
			c.print(' ');
		
		c.print("uid = ");
		c.print(userId.toString());
		c.println(',');
		for (int l1 = 0; l1 < i + 2; l1++)
			c.print(' ');
		
		c.print("nick = ");
		// Byte arrays go through ByteFormat.format because printing a byte[] directly shows only
		// its type and identity hash.
		c.print(ByteFormat.format(nickName));
		c.println(',');
		for (int j2 = 0; j2 < i + 2; j2++)
			c.print(' ');
		
		c.print("sex = ");
		c.print(sex.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("createtime = ");
		c.print(createTime.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("approvetime = ");
		c.print(approveTime.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("topicstatus = ");
		c.print(topicStatus.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("topiccontentlist = ");
		// The nested list prints at the child indent so its lines sit under this block's fields;
		// the comma after it is added here.
		topicContentList.dump(c, i + 2);
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("imei = ");
		c.print(ByteFormat.format(imei));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("province = ");
		c.print(ByteFormat.format(province));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("city = ");
		c.print(ByteFormat.format(city));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("detailaddr = ");
		c.print(ByteFormat.format(detailAddr));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("picver = ");
		c.print(picVersion.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("pichw = ");
		c.print(ByteFormat.format(picHw));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("blacklist = ");
		c.print(ByteFormat.format(blackList));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("followcont = ");
		c.print(ByteFormat.format(followCont));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("lo = ");
		c.print(longitude.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("la = ");
		c.print(latitude.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revint0 = ");
		c.print(reserveInt0.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revint1 = ");
		c.print(reserveInt1.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revint2 = ");
		c.print(reserveInt2.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revint3 = ");
		c.print(reserveInt3.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revint4 = ");
		c.print(reserveInt4.toString());
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr0 = ");
		c.print(ByteFormat.format(reserveStr0));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr1 = ");
		c.print(ByteFormat.format(reserveStr1));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr2 = ");
		c.print(ByteFormat.format(reserveStr2));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr3 = ");
		c.print(ByteFormat.format(reserveStr3));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr4 = ");
		c.print(ByteFormat.format(reserveStr4));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr5 = ");
		c.print(ByteFormat.format(reserveStr5));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr6 = ");
		c.print(ByteFormat.format(reserveStr6));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr7 = ");
		c.print(ByteFormat.format(reserveStr7));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr8 = ");
		c.print(ByteFormat.format(reserveStr8));
		c.println(',');
		for (int k2 = 0; k2 < i + 2; k2++)
			c.print(' ');
		
		c.print("revstr9 = ");
		c.print(ByteFormat.format(reserveStr9));
		// The last field ends its line without a comma, so a field added after it must also take
		// over this ending.
		c.println();
		for (int k2 = 0; k2 < i; k2++)
			c.print(' ');
		 c.print('}');

	}
	
	/**
	 * Builds the print output in memory; closing the PrintStream flushes it before the bytes
	 * become a String in the platform default charset.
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

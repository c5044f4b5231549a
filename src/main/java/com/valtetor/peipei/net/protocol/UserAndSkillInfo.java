/*
 * Pairs a UserInfo with a HostProfileList and encodes both, user first, as one ASN.1 SEQUENCE; it
 * prints them as a two-field indented block.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class UserAndSkillInfo
{
	/**
	 * Both parts are created up front because decode and encode call into them directly, and
	 * decode works on these instances rather than assigning new ones.
	 */
	public UserInfo userInfo = new UserInfo();
	public HostProfileList skillList = new HostProfileList();
	
	public void decode(AsnDecoder d) throws AsnException
	{
		int mark = d.beginSequence();
		userInfo.decode(d);
		skillList.decode(d);
		d.endOf(mark);
	}
	
	public void encode(AsnEncoder c) throws AsnException
	{
		int mark = c.beginSequence();
		userInfo.encode(c);
		skillList.encode(c);
		c.endOf(mark);
	}
	
	public void print(PrintStream pw)
	{
		printIndented(pw, 0);
	}
	
	/**
	 * Prints each part after its label at indent i + 2; the first part is followed by a comma, the
	 * last only by a line break, and the brace sits at indent i.
	 */
	public void printIndented(PrintStream pw, int i)
	{
		pw.println("{ -- SEQUENCE --");
		
		for (int j = 0; j < i + 2; j++)
			pw.print(' ');
		
		pw.print("userinfo = ");
		userInfo.dump(pw, i + 2);
		pw.println(',');
		
		for (int k = 0; k < i + 2; k++)
			pw.print(' ');
		
		pw.print("skilllist = ");
		skillList.print(pw, i + 2);
		pw.println();
		
		for (int j = 0; j < i; j++)
			pw.print(' ');
		
		pw.print('}');
	}
	
	public String toString()
	{
		ByteArrayOutputStream bytearrayoutputstream = new ByteArrayOutputStream();
		PrintStream printstream = new PrintStream(bytearrayoutputstream);
		print(printstream);
		printstream.close();
		return bytearrayoutputstream.toString();
	}
}

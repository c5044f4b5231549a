/*
 * A growable list of UserAndSkillInfo records that reads and writes itself as an ASN.1 SEQUENCE
 * OF, and prints as an indented block.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class UserAndSkillList extends Vector
{
	
	/**
	 * Decodes elements until endOf reports the end of the sequence and appends each in wire order;
	 * elements already present are kept.
	 */
	public void decode(AsnDecoder d) throws AsnException
	{
		int mark = d.beginSequenceOf();
		while (!d.endOf(mark)) {
			UserAndSkillInfo obj = new UserAndSkillInfo();
			obj.decode(d);
			addElement(obj);
		}
	}
	
	public void encode(AsnEncoder c) throws AsnException
	{
		int mark = c.beginSequenceOf();
		for (Enumeration enumeration = elements(); enumeration.hasMoreElements();)
		{
			// An element that is not a UserAndSkillInfo makes this cast throw ClassCastException.
			UserAndSkillInfo obj = (UserAndSkillInfo)enumeration.nextElement();
			obj.encode(c);
		}


		// The SEQUENCE OF is closed only after every element has been written.
		c.endOf(mark);
	}
	
	public void print(PrintStream pw)
	{
		printIndented(pw, 0);
	}
	
	/**
	 * An empty list prints just the header line and the brace at indent i. Otherwise each element
	 * is indented by i + 2, and elements are joined by a comma and a line break.
	 */
	public void printIndented(PrintStream pw, int i)
	{
		pw.println("{ -- SEQUENCE OF --");
		
		boolean bfirst = true;
		for (Enumeration enumeration = elements(); enumeration.hasMoreElements();)
		{
			if (!bfirst)
				pw.println(',');
			bfirst = false;
			for (int j = 0; j < i + 2; j++)
				pw.print(' ');		

			UserAndSkillInfo obj = (UserAndSkillInfo)enumeration.nextElement();
			obj.printIndented(pw, i + 2);
			// only a non-empty list ends its last element with a line break
			if (!enumeration.hasMoreElements())
				pw.println();
		}

		for (int k = 0; k < i; k++)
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

/*
 * A growable list of FollowerItem records that decodes from and encodes to an ASN.1 SEQUENCE OF,
 * and prints as an indented block in which each element uses FollowerItem's own layout.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class TopicList extends Vector
{
	
	/**
	 * Decodes FollowerItems until endOf reports the mark has been reached, appending each one;
	 * existing elements are kept, so decoding into a non-empty list adds to it.
	 */
	public void decode(AsnDecoder d) throws AsnException
	{
		int mark = d.beginSequenceOf();
		while (!d.endOf(mark))
		{
			FollowerItem obj = new FollowerItem();
			obj.decode(d);
			addElement(obj);
		}
	}
	
	public void encode(AsnEncoder c) throws AsnException
	{
		int mark = c.beginSequenceOf();
		for (Enumeration enumeration = elements(); enumeration.hasMoreElements();)
		{
			// Every element must be a FollowerItem, or this cast throws ClassCastException.
			FollowerItem obj = (FollowerItem)enumeration.nextElement();
			obj.encode(c);
		}

		c.endOf(mark);
	}
	
	public void print(PrintStream pw)
	{
		printIndented(pw, 0);
	}
	
	public void printIndented(PrintStream pw, int i)
	{
		pw.println("{ -- SEQUENCE OF --");
		boolean bfirst = true;
		for (Enumeration enumeration = elements(); enumeration.hasMoreElements();)
		{
			// The comma and line break go before each element after the first, so two items
			// produce exactly one comma, between them.
			if (!bfirst)
				pw.println(',');
			bfirst = false;
			for (int j = 0; j < i + 2; j++)
				pw.print(' ');

			FollowerItem obj = (FollowerItem)enumeration.nextElement();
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

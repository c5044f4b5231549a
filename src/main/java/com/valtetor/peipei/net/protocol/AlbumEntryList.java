/*
 * Collects a run of ActivityParticipant elements in a Vector. decode appends one element at a time
 * until the decoder reports the end of the enclosing list, and encode writes them back in Vector
 * order inside one list. dump and toString render them as a comma-separated block. Anything stored
 * here must be an ActivityParticipant, since encode and dump cast every element.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

@SuppressWarnings("serial")
public class AlbumEntryList extends Vector{
	
	
	public void decode(com.asn.codec.AsnDecoder A_Buffer) throws com.asn.codec.AsnException
	{
		int o_len = A_Buffer.beginSequenceOf();
		// endOf is checked before each element, so an empty list adds nothing; decoded elements go
		// after any already present.
		while (!A_Buffer.endOf(o_len)) {
			ActivityParticipant v = new ActivityParticipant();
			v.decode(A_Buffer);
			addElement(v);
		}
	}
	
	public void encode(com.asn.codec.AsnEncoder A_Buffer) throws com.asn.codec.AsnException
	{
		int o_len = A_Buffer.beginSequenceOf();
		Enumeration enm = this.elements();
		while (enm.hasMoreElements()) {
			ActivityParticipant v;
			v = (ActivityParticipant) enm.nextElement();
			v.encode(A_Buffer);
		}
		A_Buffer.endSequence(o_len);
	}

	public void dump(PrintStream p)
	{
		dump(p, 0);
	}
	
	/**
	 * A comma and newline go between elements, and only a newline after the last one, followed by
	 * the brace at indent.
	 */
	public void dump(PrintStream p, int indent)
	{
		boolean first = true;
		p.println("{ -- SEQUENCE OF --");
		for (Enumeration enm = elements(); enm.hasMoreElements();)
		{
			if (!first)
			{
				p.println(',');
			}
			for (int bi = 0; bi < indent + 2; bi++)
			{
				p.print(' ');
			}
			ActivityParticipant v = (ActivityParticipant) enm.nextElement();
			v.dumpIndented(p, indent + 2);
			if (!enm.hasMoreElements())
			{
				p.println();
				first = false;
				continue;
			}
			first = false;
		}
		for (int bi = 0; bi < indent; bi++)
		{
			p.print(' ');
		}
		p.print('}');
	}
	
	
	public String toString()
	{
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bos);
		dump(ps);
		ps.close();
		return bos.toString();
	}

	
	

};

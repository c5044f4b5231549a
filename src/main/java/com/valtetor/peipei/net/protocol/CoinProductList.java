/*
 * A Vector of CoinProduct records with list-level decode, encode and a text dump. decode appends
 * one CoinProduct per element until the decoder reports the end of the list, and encode writes the
 * elements back in index order. Elements added through Vector methods must be CoinProduct
 * instances, since encode and dump cast each one.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * @category 佩币产品列表
 **/

@SuppressWarnings("serial")
public class CoinProductList extends Vector{
	public void decode(com.asn.codec.AsnDecoder A_Buffer) throws com.asn.codec.AsnException {
		int o_len = A_Buffer.beginSequenceOf();
		while (!A_Buffer.endOf(o_len)) {
			CoinProduct v = new CoinProduct();
			v.decode(A_Buffer);
			addElement(v);
		}
	}
	
	public void encode(com.asn.codec.AsnEncoder A_Buffer) throws com.asn.codec.AsnException
	{
		int o_len = A_Buffer.beginSequenceOf();
		Enumeration enm = this.elements();
		while (enm.hasMoreElements()) {
			CoinProduct v;
			v = (CoinProduct) enm.nextElement();
			v.encode(A_Buffer);
		}
		A_Buffer.endSequence(o_len);
	}

	public void dump(PrintStream p)
	{
		dump(p, 0);
	}
	
	/**
	 * For two elements the output is the header line, the first record, a comma and newline, the
	 * second record, a newline, then the brace at indent. An empty list prints only the header and
	 * the brace.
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
			CoinProduct v = (CoinProduct) enm.nextElement();
			v.dump(p, indent + 2);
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

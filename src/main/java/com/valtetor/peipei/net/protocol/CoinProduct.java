/*
 * Holds one product record: an integer id, a byte-string id, the integers cny, goldCoinAndroid and
 * goldCoinIos, and three reserved integer and three reserved byte-string slots. decode and encode
 * walk the eleven fields in the same order inside one sequence, so a record written by encode is
 * read back field for field by decode. dump and toString render the current values as an indented
 * text block and read every field, so they need a decoded or fully set record.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

/**
 * @category 佩币产品
 **/

public class CoinProduct {

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bos);
		dump(ps);
		ps.close();
		return bos.toString();
	}

	/**
	 * Each read consumes the next element, so reordering these lines breaks agreement with encode
	 * and with the wire data; the value from beginSequence is handed back to endOf.
	 */
	public void decode(com.asn.codec.AsnDecoder A_Buffer) throws com.asn.codec.AsnException
	{
		int o_len = A_Buffer.beginSequence();
		id = A_Buffer.readInteger();
		strId = A_Buffer.readBytes();
		cny = A_Buffer.readInteger();
		goldCoinAndroid = A_Buffer.readInteger();
		goldCoinIos = A_Buffer.readInteger();
		reservedInt0 = A_Buffer.readInteger();
		reservedInt1 = A_Buffer.readInteger();
		reservedInt2 = A_Buffer.readInteger();
		reservedStr0 = A_Buffer.readBytes();
		reservedStr1 = A_Buffer.readBytes();
		reservedStr2 = A_Buffer.readBytes();
		A_Buffer.endOf(o_len);
	}

	/**
	 * Writes the fields in exactly the order decode reads them, so encoded data decodes back field
	 * for field; the beginSequence result closes the sequence through endSequence.
	 */
	public void encode(com.asn.codec.AsnEncoder A_Buffer) throws com.asn.codec.AsnException
	{
		int o_len = A_Buffer.beginSequence();
		A_Buffer.writeInteger(id);
		A_Buffer.writeBytes(strId);
		A_Buffer.writeInteger(cny);
		A_Buffer.writeInteger(goldCoinAndroid);
		A_Buffer.writeInteger(goldCoinIos);
		A_Buffer.writeInteger(reservedInt0);
		A_Buffer.writeInteger(reservedInt1);
		A_Buffer.writeInteger(reservedInt2);
		A_Buffer.writeBytes(reservedStr0);
		A_Buffer.writeBytes(reservedStr1);
		A_Buffer.writeBytes(reservedStr2);
		A_Buffer.endSequence(o_len);
	}

	public void dump(PrintStream p)
	{
		dump(p, 0);
	}

	/**
	 * Each field gets its own line at indent+2 spaces ending in a comma, and the last field ends
	 * in a newline. The brace at indent has no newline after it, so an enclosing list can add its
	 * separator; at indent 2, fields start after four spaces and the brace after two.
	 */
	public void dump(PrintStream p, int indent)
	{
		p.println("{ -- SEQUENCE --");
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("id = ");
		p.print(id.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("strid = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(strId));
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("cny = ");
		p.print(cny.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("goldcoinandroid = ");
		p.print(goldCoinAndroid.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("goldcoinios = ");
		p.print(goldCoinIos.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("revint0 = ");
		p.print(reservedInt0.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("revint1 = ");
		p.print(reservedInt1.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("revint2 = ");
		p.print(reservedInt2.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("revstr0 = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(reservedStr0));
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("revstr1 = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(reservedStr1));
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("revstr2 = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(reservedStr2));
		p.println();
		for (int bi = 0; bi < indent; bi++)
		{
			p.print(' ');
		}
		p.print('}');
	}

	/**
	 * Every field is null until decode runs or the caller assigns it.
	 */
	public BigInteger id;
	public byte[] strId;
	public BigInteger cny;
	public BigInteger goldCoinAndroid;
	public BigInteger goldCoinIos;
	public BigInteger reservedInt0;
	public BigInteger reservedInt1;
	public BigInteger reservedInt2;
	public byte[] reservedStr0;
	public byte[] reservedStr1;
	public byte[] reservedStr2;

};

/*
 * Holds one photo record of eighteen fields. These are the integers id, createTime, type, attr and
 * photoStatus, the byte strings key, title, photoDesc and picSet, four reserved integers and five
 * reserved byte strings. decode and encode handle the fields in the same order within one
 * sequence, which lets a record round-trip between them. dump renders the fields in that order as
 * indented name = value lines, and toString captures that dump as a string; both read every field,
 * so all of them must be set.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

/**
 * @category 照片信息
 **/

public class PhotoInfo
{

	/**
	 * The PrintStream is closed before the buffer is read so that everything dump printed is
	 * flushed into it; the stream and bos.toString both use the platform default charset.
	 */
	@Override
	public String toString() {
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bos);
		dump(ps);
		ps.close();
		return bos.toString();
	}

	/**
	 * Byte strings and integers are interleaved rather than grouped by type, and each read
	 * consumes the next element. Reordering or changing any line shifts every later field.
	 */
	public void decode(com.asn.codec.AsnDecoder A_Buffer) throws com.asn.codec.AsnException
	{
		int o_len = A_Buffer.beginSequence();
		id = A_Buffer.readInteger();
		key = A_Buffer.readBytes();
		title = A_Buffer.readBytes();
		photoDesc = A_Buffer.readBytes();
		createTime = A_Buffer.readInteger();
		type = A_Buffer.readInteger();
		attr = A_Buffer.readInteger();
		picSet = A_Buffer.readBytes();
		photoStatus = A_Buffer.readInteger();
		reservedInt0 = A_Buffer.readInteger();
		reservedInt1 = A_Buffer.readInteger();
		reservedInt2 = A_Buffer.readInteger();
		reservedInt3 = A_Buffer.readInteger();
		reservedStr0 = A_Buffer.readBytes();
		reservedStr1 = A_Buffer.readBytes();
		reservedStr2 = A_Buffer.readBytes();
		reservedStr3 = A_Buffer.readBytes();
		reservedStr4 = A_Buffer.readBytes();
		A_Buffer.endOf(o_len);
	}

	/**
	 * This mirrors decode line for line. A new field must go at the same position here, in decode
	 * and in dump to keep round-trips and output intact.
	 */
	public void encode(com.asn.codec.AsnEncoder A_Buffer) throws com.asn.codec.AsnException
	{
		int o_len = A_Buffer.beginSequence();
		A_Buffer.writeInteger(id);
		A_Buffer.writeBytes(key);
		A_Buffer.writeBytes(title);
		A_Buffer.writeBytes(photoDesc);
		A_Buffer.writeInteger(createTime);
		A_Buffer.writeInteger(type);
		A_Buffer.writeInteger(attr);
		A_Buffer.writeBytes(picSet);
		A_Buffer.writeInteger(photoStatus);
		A_Buffer.writeInteger(reservedInt0);
		A_Buffer.writeInteger(reservedInt1);
		A_Buffer.writeInteger(reservedInt2);
		A_Buffer.writeInteger(reservedInt3);
		A_Buffer.writeBytes(reservedStr0);
		A_Buffer.writeBytes(reservedStr1);
		A_Buffer.writeBytes(reservedStr2);
		A_Buffer.writeBytes(reservedStr3);
		A_Buffer.writeBytes(reservedStr4);
		A_Buffer.endSequence(o_len);
	}

	public void dump(PrintStream p)
	{
		dump(p, 0);
	}

	/**
	 * At indent 0, each of the eighteen field lines starts with two spaces, and the closing brace
	 * has no leading spaces and no trailing newline. A PhotoInfoList calling this at indent 2
	 * moves the fields to four spaces and the brace to two.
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
		p.print("key = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(key));
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("title = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(title));
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("photodesc = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(photoDesc));
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("createtime = ");
		p.print(createTime.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("type = ");
		p.print(type.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("attr = ");
		p.print(attr.toString());
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("picset = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(picSet));
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("photostatus = ");
		p.print(photoStatus.toString());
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
		p.print("revint3 = ");
		p.print(reservedInt3.toString());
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
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("revstr3 = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(reservedStr3));
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("revstr4 = ");
		p.print(com.asn.util.ByteFormat.toDisplayString(reservedStr4));
		// Only the final field is followed by a bare newline instead of a comma.
		p.println();
		for (int bi = 0; bi < indent; bi++)
		{
			p.print(' ');
		}
		p.print('}');
	}


	/**
	 * All fields start as null because nothing here gives them default values.
	 */
	public BigInteger id;
	public byte[] key;
	public byte[] title;
	public byte[] photoDesc;
	public BigInteger createTime;
	public BigInteger type;
	public BigInteger attr;
	public byte[] picSet;
	public BigInteger photoStatus;
	public BigInteger reservedInt0;
	public BigInteger reservedInt1;
	public BigInteger reservedInt2;
	public BigInteger reservedInt3;
	public byte[] reservedStr0;
	public byte[] reservedStr1;
	public byte[] reservedStr2;
	public byte[] reservedStr3;
	public byte[] reservedStr4;
};

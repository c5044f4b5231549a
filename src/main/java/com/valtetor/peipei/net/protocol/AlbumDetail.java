/*
 * Holds one decoded album record: a creation time, a nested album record, a photo list, and four
 * reserved integer and four reserved byte-string slots. decode reads them in that fixed order
 * within one sequence. It passes the same decoder into the nested album and photo objects, so the
 * decoder's position runs through them. dump and toString render the fields as text and read every
 * one, so they need decode to have run first.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

/**
 * @category 相册详情
 **/

public class AlbumDetail
{
	

	@Override
	public String toString() {
		java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
		java.io.PrintStream ps = new java.io.PrintStream(bos);
		dump(ps);
		ps.close();
		return bos.toString();
	}

	/**
	 * The nested holders are created here because decode fills them in place; every other field
	 * stays null until decode runs.
	 */
	public AlbumDetail()
	{
		albumInfo = new AlbumInfo();
		photos = new PhotoInfoList();
	}

	public void decode(com.asn.codec.AsnDecoder A_Buffer) throws com.asn.codec.AsnException
	{
		// Each read consumes the next element, so these lines must follow the wire order; the
		// beginSequence result is handed back to endOf once all fields are read.
		int o_len = A_Buffer.beginSequence();
		createTime = A_Buffer.readInteger();
		albumInfo.decode(A_Buffer);
		photos.decode(A_Buffer);
		reservedInt0 = A_Buffer.readInteger();
		reservedInt1 = A_Buffer.readInteger();
		reservedInt2 = A_Buffer.readInteger();
		reservedInt3 = A_Buffer.readInteger();
		reservedStr0 = A_Buffer.readBytes();
		reservedStr1 = A_Buffer.readBytes();
		reservedStr2 = A_Buffer.readBytes();
		reservedStr3 = A_Buffer.readBytes();
		A_Buffer.endOf(o_len);
	}
	

	public void dump(PrintStream p)
	{
		dump(p, 0);
	}

	/**
	 * Each field prints at indent+2 spaces followed by a comma, except the last. The brace prints
	 * at indent with no newline after it, so an enclosing list can append its separator; at indent
	 * 0, fields start after two spaces.
	 */
	public void dump(PrintStream p, int indent)
	{
		p.println("{ -- SEQUENCE --");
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
		p.print("albuminfo = ");
		// Nested values get indent+2 so their own field lines sit two spaces deeper than this
		// object's.
		albumInfo.printIndented(p, indent + 2);
		p.println(',');
		for (int bi = 0; bi < indent + 2; bi++)
		{
			p.print(' ');
		}
		p.print("photolist = ");
		photos.dump(p, indent + 2);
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
		p.println();
		for (int bi = 0; bi < indent; bi++)
		{
			p.print(' ');
		}
		p.print('}');
	}


	public BigInteger createTime;
	public AlbumInfo albumInfo;
	public PhotoInfoList photos;
	public BigInteger reservedInt0;
	public BigInteger reservedInt1;
	public BigInteger reservedInt2;
	public BigInteger reservedInt3;
	public byte[] reservedStr0;
	public byte[] reservedStr1;
	public byte[] reservedStr2;
	public byte[] reservedStr3;
};

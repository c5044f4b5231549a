/*
 * Carries one task record as an ASN.1 SEQUENCE of 19 fields, with integers as BigInteger and
 * strings as raw byte arrays. decode and encode walk the fields in declaration order, which is
 * also the wire order. Adding, removing or moving a field therefore means changing both methods
 * the same way, or the peer misreads every field after it. printIndented writes one labelled line
 * per field, and toString captures that text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class TaskInfo {
	public BigInteger	id; //任务id
	public BigInteger	createTime;  //任务创建时间
	public BigInteger	rewardSilverCoin;  //奖励银币
	public BigInteger	rewardGoldCoin;  //奖励金币
	public BigInteger  status;  //任务状态
	public BigInteger  type;  //任务类型
	/**
	 * Kept as raw octets with no character set applied here, so callers choose how to decode the
	 * text.
	 */
	public byte[]	desc;  //任务描述
	public BigInteger  standardNum;  //任务完成指标值
	public BigInteger  finishNum;  //任务完成进度
	public BigInteger  revInt0;  //备用整型
	public BigInteger  revInt1;  //备用整型
	public BigInteger  revInt2;  //备用整型
	public BigInteger  revInt3;  //备用整型
	public BigInteger  revInt4;  //备用整型
	public byte[]  opDesc;  //操作描述
	public byte[]  revStr1;  //备用字符串
	public byte[]  revStr2;  //备用字符串
	public byte[]  revStr3;  //备用字符串
	public byte[]  revStr4;  //备用字符串
	
	
	public void decode(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
		// vlen is the bound returned for this sequence, and it is passed back to atEnd once all
		// fields are read.
		int vlen = is.beginSequence();
		id = is.readInteger();
		createTime = is.readInteger();
		rewardSilverCoin = is.readInteger();
		rewardGoldCoin = is.readInteger();
		status = is.readInteger();
		type = is.readInteger();
		desc = is.readOctetString();
		standardNum = is.readInteger();
		finishNum = is.readInteger();
		
		// The five spare integers and the later spare strings are always read, so a sender must
		// include them even when they carry nothing.
		revInt0 = is.readInteger();
		revInt1 = is.readInteger();
		revInt2 = is.readInteger();
		revInt3 = is.readInteger();
		revInt4 = is.readInteger();
		
		opDesc = is.readOctetString();
		revStr1 = is.readOctetString();
		revStr2 = is.readOctetString();
		revStr3 = is.readOctetString();
		revStr4 = is.readOctetString();
		
		is.atEnd(vlen);
	}
	
	public void encode(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
		// The vlen from beginSequence must be handed to endSequence after the last field so the
		// codec can close this sequence.
		int vlen = os.beginSequence();
		os.writeInteger(id);
		os.writeInteger(createTime);
		os.writeInteger(rewardSilverCoin);
		os.writeInteger(rewardGoldCoin);
		os.writeInteger(status);
		os.writeInteger(type);
		os.writeOctetString(desc);
		os.writeInteger(standardNum);
		os.writeInteger(finishNum);
		os.writeInteger(revInt0);
		os.writeInteger(revInt1);
		os.writeInteger(revInt2);
		os.writeInteger(revInt3);
		os.writeInteger(revInt4);
		os.writeOctetString(opDesc);
		os.writeOctetString(revStr1);
		os.writeOctetString(revStr2);
		os.writeOctetString(revStr3);
		os.writeOctetString(revStr4);
		
		os.endSequence(vlen);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * Every BigInteger is printed through toString, so a null one throws NullPointerException;
	 * print only fully populated records. Labels are the lowercased field names, and every line
	 * except the last ends with a comma. With ind 2, fields are indented 4 spaces and the closing
	 * brace 2.
	 */
	public void printIndented(PrintStream ps, int ind) {
		ps.println("{ -- SEQUENCE --");
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("id = ");
		ps.print(id.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("createtime = ");
		ps.print(createTime.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("rewardsilvercoin = ");
		ps.print(rewardSilverCoin.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("rewardgoldcoin = ");
		ps.print(rewardGoldCoin.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("status = ");
		ps.print(status.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("type = ");
		ps.print(type.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("desc = ");
		// Byte fields are rendered by ByteFormat.format instead of being turned into text with a
		// charset.
		ps.print(com.asn.util.ByteFormat.format(desc));
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("standardnum = ");
		ps.print(standardNum.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("finishnum = ");
		ps.print(finishNum.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revint0 = ");
		ps.print(revInt0.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revint1 = ");
		ps.print(revInt1.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revint2 = ");
		ps.print(revInt2.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revint3 = ");
		ps.print(revInt3.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revint4 = ");
		ps.print(revInt4.toString());
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("opdesc = ");
		ps.print(com.asn.util.ByteFormat.format(opDesc));
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revstr1 = ");
		ps.print(com.asn.util.ByteFormat.format(revStr1));
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revstr2 = ");
		ps.print(com.asn.util.ByteFormat.format(revStr2));
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revstr3 = ");
		ps.print(com.asn.util.ByteFormat.format(revStr3));
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revstr4 = ");
		ps.print(com.asn.util.ByteFormat.format(revStr4));
		// The last field ends with a plain newline and no comma, which matches the separator rule
		// of the list printers.
		ps.println();
		for (int i=0; i<ind; i++) ps.print(' ');
		ps.print('}');
	}

	/**
	 * close flushes the PrintStream before the buffer is read. baos.toString() then converts the
	 * bytes with the platform default charset.
	 */
	public String toString() {
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}
}

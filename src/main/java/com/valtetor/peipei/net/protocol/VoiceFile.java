/*
 * Holds one voice entry as an ASN.1 SEQUENCE of eight fields: an id, the file bytes, and spare
 * integer and string slots. Like the other protocol records, it has decode, encode and indented
 * printing. The wire order is id, voiceFile, the three integers, then the three strings. This
 * differs from the declaration order, so changes to the layout must follow the decode and encode
 * bodies, not the field list.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class VoiceFile {
	public BigInteger revInt0;  //备用整型
	public BigInteger revInt1;  //备用整型
	public BigInteger revInt2;  //备用整型
	public byte[] revStr0;  //备用字符串
	public byte[] revStr1;  //备用字符串
	public byte[] revStr2;  //备用字符串
	public byte[] id;	//语音Id
	/**
	 * The whole file content is held in memory as one octet string, and it is encoded and printed
	 * in full.
	 */
	public byte[] voiceFile;	//语音文件

	public void decode(com.asn.codec.AsnDecoder is) throws com.asn.codec.AsnException {
		int vlen = is.beginSequence();
		// id and voiceFile lead the sequence even though they are declared last.
		id = is.readOctetString();
		voiceFile = is.readOctetString();
		revInt0 = is.readInteger();
		revInt1 = is.readInteger();
		revInt2 = is.readInteger();
		revStr0 = is.readOctetString();
		revStr1 = is.readOctetString();
		revStr2 = is.readOctetString();
		is.atEnd(vlen);
	}
	
	public void encode(com.asn.codec.AsnEncoder os) throws com.asn.codec.AsnException {
		int vlen = os.beginSequence();
		os.writeOctetString(id);
		os.writeOctetString(voiceFile);
		os.writeInteger(revInt0);
		os.writeInteger(revInt1);
		os.writeInteger(revInt2);
		os.writeOctetString(revStr0);
		os.writeOctetString(revStr1);
		os.writeOctetString(revStr2);
		os.endSequence(vlen);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * The revInt fields are printed through toString, so a null one throws NullPointerException.
	 * revStr2 ends with a plain newline, and then the closing brace follows at ind spaces.
	 */
	public void printIndented(PrintStream ps, int ind) {
		ps.println("{ -- SEQUENCE --");
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("id = ");
		ps.print(com.asn.util.ByteFormat.format(id));
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("voicefile = ");
		ps.print(com.asn.util.ByteFormat.format(voiceFile));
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
		ps.print("revstr0 = ");
		ps.print(com.asn.util.ByteFormat.format(revStr0));
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revstr1 = ");
		ps.print(com.asn.util.ByteFormat.format(revStr1));
		ps.println(',');
		for (int i=0; i<ind+2; i++) ps.print(' ');
		ps.print("revstr2 = ");
		ps.print(com.asn.util.ByteFormat.format(revStr2));
		ps.println();
		for (int i=0; i<ind; i++) ps.print(' ');
		ps.print('}');
	}

	public String toString() {
		java.io.ByteArrayOutputStream baos =
			new java.io.ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.print(ps);
		ps.close();
		return baos.toString();
	}

}

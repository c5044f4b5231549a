package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class UserLocationFeed {

	public  BigInteger uid;
	public  byte[] province;
	public  byte[] city;
	public  BigInteger longitude;
	public  BigInteger latitude;
	public  BigInteger createTime;
	/**
	 * The list is created together with the object so that decode can fill it in place. Setting it
	 * to null would make decode, encode and dump fail.
	 */
	public  TodoContentList topicContentList = new TodoContentList();


	public  void decode(final com.asn.codec.AsnDecoder decoder)throws com.asn.codec.AsnException {
		final int startIdx = decoder.beginSequence();

		this.uid = decoder.readInteger();
		this.province = decoder.readOctetString();
		this.city = decoder.readOctetString();
		this.longitude = decoder.readInteger();
		this.latitude = decoder.readInteger();
		// The list is read between latitude and createTime, even though createTime is declared
		// earlier among the fields. The wire order is the one used in this method and in encode.
		this.topicContentList.decode(decoder);
		this.createTime = decoder.readInteger();

		decoder.endSequence(startIdx);
		return;
	}


	public  void encode(final com.asn.codec.AsnEncoder encoder)throws com.asn.codec.AsnException {
		final int startIdx = encoder.beginSequence();

		encoder.writeInteger(this.uid);
		encoder.writeOctetString(this.province);
		encoder.writeOctetString(this.city);
		encoder.writeInteger(this.longitude);
		encoder.writeInteger(this.latitude);
		this.topicContentList.encode(encoder);
		encoder.writeInteger(this.createTime);

		encoder.endSequence(startIdx);
		return;
	}


	public  void dump(final java.io.PrintStream outStream) {
		dump(outStream, 0);
	}


	public  void dump(final java.io.PrintStream outStream, final int indent) {
		outStream.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("uid = ");
		outStream.print(this.uid.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("province = ");
		outStream.print(com.asn.util.ByteFormat.format(this.province));
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("city = ");
		outStream.print(com.asn.util.ByteFormat.format(this.city));
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("lo = ");
		outStream.print(this.longitude.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("la = ");
		outStream.print(this.latitude.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("topiccontentlist = ");
		// The list is given indent + 2, one level deeper than this record's own indent, and the
		// comma printed next ends its entry.
		this.topicContentList.dump(outStream, indent + 2);
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("createtime = ");
		outStream.print(this.createTime.toString());
		outStream.println();
		for (int i = 0; i < indent; ++i)
		outStream.print(' ');
		outStream.print('}');
		return;
	}

	@Override
	public String toString(){
		final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		final java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.dump(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Stores a uid with longitude and latitude as arbitrary-precision integers and encodes them as a
 * three-field SEQUENCE in uid, longitude, latitude order. read and write must keep that order
 * identical. dump shows the two coordinates under the short labels lo and la, and toString returns
 * the dump output as a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class LocationInfo
{
	public BigInteger uid;
	public BigInteger longitude;
	public BigInteger latitude;

	public LocationInfo()
	{
	}

	public void read(com.asn.codec.AsnDecoder ia) throws com.asn.codec.AsnException
	{
		int startTagPos = ia.beginSequence();
		uid = ia.readInteger();
		longitude = ia.readInteger();
		latitude = ia.readInteger();
		ia.endSequence(startTagPos);
	}

	public void write(com.asn.codec.AsnEncoder oa) throws com.asn.codec.AsnException
	{
		int startTagPos = oa.beginSequence();
		oa.writeInteger(uid);
		oa.writeInteger(longitude);
		oa.writeInteger(latitude);
		oa.endSequence(startTagPos);
	}

	public void dump(PrintStream out)
	{
		dump(out, 0);
	}

	/**
	 * For indent 2 the field lines get four spaces and the closing brace two. No newline follows
	 * the brace, so a caller can print a comma right after it.
	 */
	public void dump(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("lo = ");
		out.print(longitude.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("la = ");
		out.print(latitude.toString());
		out.println();
		for (int i = 0; i < indent; i++) out.print(' ');
		out.print('}');
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream os = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(os);
		dump(ps);
		ps.close();
		return os.toString();
	}
}

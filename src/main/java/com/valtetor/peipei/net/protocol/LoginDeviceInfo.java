/*
 * Describes a logged-in device as a uid, OS version bytes, an integer phoneOs code, brand bytes, a
 * token byte array and an integer app version. read and write process the six fields in that exact
 * order inside one SEQUENCE, alternating integer and byte-array calls, so reordering fields on one
 * side breaks the other. dump prints each value, with byte arrays going through ByteFormat, and
 * toString collects that output into a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class LoginDeviceInfo
{
	public BigInteger uid;
	public byte[] osVer;
	public BigInteger phoneOs;
	public byte[] phoneBrand;
	public byte[] token;
	public BigInteger appVer;

	public LoginDeviceInfo()
	{
	}

	public void read(com.asn.codec.AsnDecoder ia) throws com.asn.codec.AsnException
	{
		// The sequence start position is kept until endSequence so the decoder can close the
		// SEQUENCE after the sixth field.
		int startTagPos = ia.beginSequence();
		uid = ia.readInteger();
		osVer = ia.readBytes();
		phoneOs = ia.readInteger();
		phoneBrand = ia.readBytes();
		token = ia.readBytes();
		appVer = ia.readInteger();
		ia.endSequence(startTagPos);
	}

	public void write(com.asn.codec.AsnEncoder oa) throws com.asn.codec.AsnException
	{
		int startTagPos = oa.beginSequence();
		oa.writeInteger(uid);
		oa.writeBytes(osVer);
		oa.writeInteger(phoneOs);
		oa.writeBytes(phoneBrand);
		oa.writeBytes(token);
		oa.writeInteger(appVer);
		oa.endSequence(startTagPos);
	}

	public void dump(PrintStream out)
	{
		dump(out, 0);
	}

	public void dump(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("osver = ");
		out.print(com.asn.util.ByteFormat.format(osVer));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("phoneos = ");
		out.print(phoneOs.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("phonebrand = ");
		out.print(com.asn.util.ByteFormat.format(phoneBrand));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("token = ");
		out.print(com.asn.util.ByteFormat.format(token));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("appver = ");
		out.print(appVer.toString());
		out.println();
		for (int i = 0; i < indent; i++) out.print(' ');
		out.print('}');
	}

	/**
	 * Writes dump output into an in-memory stream. Closing the PrintStream flushes it before the
	 * bytes are turned into a String with the platform default charset.
	 */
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

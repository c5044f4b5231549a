/*
 * Moves one login request, mostly byte strings plus a few integers, to and from an ASN sequence.
 * decode and encode visit the fields in declaration order: five byte strings, sex and from as
 * integers, three more byte strings, then appVer and inviteUid as integers. The integer and byte
 * fields are interleaved, so each field must be read and written with the matching
 * readInteger/readBytes or writeInteger/writeBytes call at its position. printIndented shows every
 * field on its own line, and toString returns that dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class LoginReq {
	public  byte[] username =null;
	public  byte[] passwd =null;
	public  byte[] msgCode =null;
	public  byte[] nickname =null;
	public  byte[] checksum =null;
	public  BigInteger sex =null;
	public  BigInteger from =null;
	public  byte[] phoneBrand =null;
	public  byte[] osVer =null;
	public  byte[] imei =null;
	public  BigInteger appVer =null;
	public  BigInteger inviteUid =null;
	
	/**
	 * The read order here is the wire order. Reading a byte string where an integer is encoded, or
	 * the reverse, would misalign every field after it.
	 */
	public void decode(AsnDecoder decoder) throws AsnException
	{
		int sequence = decoder.beginSequence();
		username = decoder.readBytes();
		passwd = decoder.readBytes();
		msgCode = decoder.readBytes();
		nickname = decoder.readBytes();
		checksum = decoder.readBytes();
		// The first integers come after the five leading byte strings, so sex and from must be
		// read with readInteger.
		sex = decoder.readInteger();
		from = decoder.readInteger();
		// The layout returns to byte strings for three fields before the final two integers.
		phoneBrand = decoder.readBytes();
		osVer = decoder.readBytes();
		imei = decoder.readBytes();
		appVer = decoder.readInteger();
		inviteUid = decoder.readInteger();
		decoder.endSequence(sequence);
	}
	
	/**
	 * The write calls mirror decode one for one. Changing the kind of any field means changing
	 * both methods at the same position.
	 */
	public void encode(AsnEncoder encoder) throws AsnException
	{
		int sequence = encoder.beginSequence();
		encoder.writeBytes(username);
		encoder.writeBytes(passwd);
		encoder.writeBytes(msgCode);
		encoder.writeBytes(nickname);
		encoder.writeBytes(checksum);
		encoder.writeInteger(sex);
		encoder.writeInteger(from);
		encoder.writeBytes(phoneBrand);
		encoder.writeBytes(osVer);
		encoder.writeBytes(imei);
		encoder.writeInteger(appVer);
		encoder.writeInteger(inviteUid);
		encoder.endSequence(sequence);
	}
	public void print(PrintStream out)
	{
		printIndented(out, 0);
	}
	
	/**
	 * Byte fields go through ByteFormat.format and integer fields through toString. The integer
	 * fields sex, from, appVer and inviteUid must therefore be set before printing.
	 */
	public void printIndented(PrintStream out, int indent)
	{
		out.println("{ -- SEQUENCE --");
		int i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("username = ");
		out.print(ByteFormat.format(username));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("passwd = ");
		out.print(ByteFormat.format(passwd));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("msgcode = ");
		out.print(ByteFormat.format(msgCode));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("nickname = ");
		out.print(ByteFormat.format(nickname));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("checksum = ");
		out.print(ByteFormat.format(checksum));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("sex = ");
		out.print(sex.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("from = ");
		out.print(from.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("phonebrand = ");
		out.print(ByteFormat.format(phoneBrand));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("osver = ");
		out.print(ByteFormat.format(osVer));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("imei = ");
		out.print(ByteFormat.format(imei));
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		out.print("appver = ");
		out.print(appVer.toString());
		out.println(',');
		i = 0;
		for(; i < (indent+2); ++i)
			out.print(' ');
		// inviteuid is the last field, so it ends with a newline instead of a comma.
		out.print("inviteuid = ");
		out.print(inviteUid.toString());
		out.println();
		
		for(i = 0; i < indent; ++i)
			out.print(' ');
		out.print('}');
	}
	/**
	 * Closing the PrintStream flushes its output into the buffer before the buffer is converted to
	 * a String.
	 */
	public String toString()
	{
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		PrintStream printStream = new PrintStream(buffer);
		print(printStream);
		printStream.close();
		return buffer.toString();
	}

}

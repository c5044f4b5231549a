/*
 * Models a reply of result code, message, latestAppVer, latestOutsideAppVer, updateDesc,
 * updateLevel and updateUrl as one ASN sequence. Integers and octet strings are interleaved in a
 * fixed order. readFrom and writeTo must list the fields identically, since each decoder call
 * consumes the next element. dumpIndented renders integers with toString and octet strings with
 * ByteFormat.formatOctets.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class VersionUpdateResponse
{
	public BigInteger retCode;
	public byte[] retMsg;
	public BigInteger latestAppVer;
	public byte[] latestOutsideAppVer;
	public byte[] updateDesc;
	public BigInteger updateLevel;
	public byte[] updateUrl;

	public void readFrom(AsnDecoder decoder) throws AsnException
	{
		int size = decoder.beginSequence();
		retCode = decoder.readInteger(); 
		retMsg = decoder.readOctetString(); 
		// The element types alternate here: integer, two octet strings, integer, octet string.
		// Each read must use the same kind of call as the matching write in writeTo.
		latestAppVer = decoder.readInteger(); 
		latestOutsideAppVer = decoder.readOctetString(); 
		updateDesc = decoder.readOctetString(); 
		updateLevel = decoder.readInteger(); 
		updateUrl = decoder.readOctetString(); 
		decoder.endSequence(size);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException
	{
		int size = encoder.beginSequence();
		encoder.writeInteger(this.retCode); 
		encoder.writeOctetString(this.retMsg); 
		encoder.writeInteger(this.latestAppVer); 
		encoder.writeOctetString(this.latestOutsideAppVer); 
		encoder.writeOctetString(this.updateDesc); 
		encoder.writeInteger(this.updateLevel); 
		encoder.writeOctetString(this.updateUrl); 
		encoder.endSequence(size);
	}

	public void dump(PrintStream s)
	{
		dumpIndented(s, 0);
	}

	/**
	 * With indentLevel 0, output starts with "{ -- SEQUENCE --", then seven field lines indented
	 * two spaces, then "}" with no trailing newline. Only the updateurl line lacks a comma.
	 */
	public void dumpIndented(PrintStream s, int indentLevel)
	{
		s.println("{ -- SEQUENCE --");
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("retcode = ");
		s.print(retCode.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("retmsg = ");
		s.print(ByteFormat.formatOctets(retMsg));
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("latestappver = ");
		s.print(latestAppVer.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("latestoutsideappver = ");
		s.print(ByteFormat.formatOctets(latestOutsideAppVer));
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("updatedesc = ");
		s.print(ByteFormat.formatOctets(updateDesc));
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("updatelevel = ");
		s.print(updateLevel.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("updateurl = ");
		s.print(ByteFormat.formatOctets(updateUrl));
		s.println();
		for (int i = 0; i < indentLevel; ++i) { s.print(' '); }
		s.print('}');
	}

	@Override
	public String toString()
	{
		// dump's text is captured in memory. Closing ps flushes it, and baos.toString() decodes
		// the bytes with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.dump(ps);
		ps.close();
		return baos.toString();
	}
}

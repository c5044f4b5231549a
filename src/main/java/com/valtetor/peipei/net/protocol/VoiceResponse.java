/*
 * Carries one voice reply and converts it to and from an ASN.1 SEQUENCE with the AsnDecoder and
 * AsnEncoder codec. decode reads retCode, retMsg, voiceKey, voiceData and voiceLen in exactly the
 * order encode writes them, so both methods must change together. Fields stay null until decode or
 * a caller sets them. dump prints indented text, and toString captures it.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class VoiceResponse {

	//BigInteger
	public BigInteger retCode;

	public byte[] retMsg;

	public byte[] voiceKey;

	/**
	 * Raw octet-string bytes; dump renders them through ByteFormat.
	 */
	public byte[] voiceData;

	//BigInteger
	public BigInteger voiceLen;

	public void decode(AsnDecoder istream)
			throws AsnException
	{
		// beginSequence returns the handle that endSequence needs to close this SEQUENCE.
		int i = istream.beginSequence();

		retCode = istream.readInteger();

		retMsg = istream.readOctetString();

		voiceKey = istream.readOctetString();

		voiceData = istream.readOctetString();

		voiceLen = istream.readInteger();

		istream.endSequence(i);
	}

	public void encode(AsnEncoder ostream)
			throws AsnException
	{

		int i = ostream.beginSequence();

		ostream.writeInteger(retCode);

		ostream.writeOctetString(retMsg);

		ostream.writeOctetString(voiceKey);

		ostream.writeOctetString(voiceData);

		ostream.writeInteger(voiceLen);

		ostream.endSequence(i);
	}

	public void dump(PrintStream pstream)
	{
		dump(pstream, 0);
	}

	public void dump(PrintStream pstream, int i)
	{
		// The brace has no indent because the caller printed "name = "; fields take i + 2 spaces,
		// so at i = 0 they start at column 2.
		pstream.println("{ -- SEQUENCE --");

		for(int k = 0; k < i + 2; k++)
			pstream.print(' ');
		pstream.print("retcode = ");
		pstream.print(retCode.toString());
		pstream.println(',');
		for(int j1 = 0; j1 < i + 2; j1++)
			pstream.print(' ');
		pstream.print("retmsg = ");
		pstream.print(ByteFormat.format(retMsg));
		pstream.println(',');
		for(int k1 = 0; k1 < i + 2; k1++)
			pstream.print(' ');
		pstream.print("voicekey = ");
		pstream.print(ByteFormat.format(voiceKey));
		pstream.println(',');
		for(int l1 = 0; l1 < i + 2; l1++)
			pstream.print(' ');
		pstream.print("voicedata = ");
		pstream.print(ByteFormat.format(voiceData));
		pstream.println(',');
		for(int i2 = 0; i2 < i + 2; i2++)
			pstream.print(' ');
		pstream.print("voicelen = ");
		pstream.print(voiceLen.toString());
		// Only the last field ends without a comma.
		pstream.println();
		for(int j2 = 0; j2 < i; j2++)
			pstream.print(' ');
		pstream.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bytestream = null;
		PrintStream printstream = null;
		bytestream = new ByteArrayOutputStream();
		printstream = new PrintStream(bytestream);
		// retCode and voiceLen must be set, as after decode, before dump runs.
		dump(printstream);
		printstream.close();

		return bytestream.toString();
	}

}

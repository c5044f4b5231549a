/*
 * Wraps a uid, a voice byte payload and a separate voiceLen integer as a three-field ASN sequence,
 * with matching encode and decode order and a text dump.
 */
package com.valtetor.peipei.net.protocol;

import java.math.BigInteger;

public class VoiceInfo {

	public  BigInteger uid;
	public  byte[] voice;
	public  BigInteger voiceLen;


	public  void decode(final com.asn.codec.AsnDecoder decoder)throws com.asn.codec.AsnException {
		final int startIdx = decoder.beginSequence();

		this.uid = decoder.readInteger();
		this.voice = decoder.readOctetString();
		this.voiceLen = decoder.readInteger();

		decoder.endSequence(startIdx);
		return;
	}


	/**
	 * voiceLen is written as stored and is not computed from the voice array, so setting one does
	 * not update the other.
	 */
	public  void encode(final com.asn.codec.AsnEncoder encoder)throws com.asn.codec.AsnException {
		final int startIdx = encoder.beginSequence();

		encoder.writeInteger(this.uid);
		encoder.writeOctetString(this.voice);
		encoder.writeInteger(this.voiceLen);

		encoder.endSequence(startIdx);
		return;
	}


	public  void dump(final java.io.PrintStream outStream) {
		dump(outStream, 0);
	}


	/**
	 * uid and voiceLen must be non-null, because their toString is called directly. The voice
	 * bytes go through ByteFormat.
	 */
	public  void dump(final java.io.PrintStream outStream, final int indent) {
		outStream.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("uid = ");
		outStream.print(this.uid.toString());
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("voice = ");
		outStream.print(com.asn.util.ByteFormat.format(this.voice));
		outStream.println(',');
		for (int i = 0; i < indent + 2; ++i)
		outStream.print(' ');
		outStream.print("voicelen = ");
		outStream.print(this.voiceLen.toString());
		outStream.println();
		for (int i = 0; i < indent; ++i)
		outStream.print(' ');
		outStream.print('}');
		return;
	}

	@Override
	public String toString(){
		// dump writes into an in-memory buffer. Closing the stream flushes it before the bytes are
		// decoded with the default charset.
		final java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
		final java.io.PrintStream ps = new java.io.PrintStream(baos);
		this.dump(ps);
		ps.close();
		return baos.toString();
	}
}

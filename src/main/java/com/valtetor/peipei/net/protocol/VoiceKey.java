/*
 * Carries a byte array as a single octet string inside a sequence, with a text dump. read replaces
 * voiceKey with the decoded bytes, write emits the current array, and toString prints through
 * dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class VoiceKey {	public byte[] voiceKey;
	public void read(AsnDecoder reader) throws AsnException {
		int len = reader.beginSequence();
		voiceKey = reader.readOctetString();
		reader.endSequence(len);
	}
	public void write(AsnEncoder writer) throws AsnException {
		int len = writer.beginSequence();
		writer.writeOctetString(voiceKey);
		writer.endSequence(len);
	}
	public void dump(PrintStream out) {
		final int indent = 0;
		dumpIndented(out, indent);
	}

	/**
	 * The bytes go through ByteFormat.format before printing, so the text shows that method's
	 * rendering of the array.
	 */
	public void dumpIndented(PrintStream out, int indent) {
		int i = 0;
		out.println("{ -- SEQUENCE --");

		for(i=0;i<indent + 2;++i) out.print(' ');
		out.print("voicekey = ");
		out.print(com.asn.util.ByteFormat.format(voiceKey));
		out.println();

		for(i=0;i<indent;++i) out.print(' ');
		out.print('}');

	}

	@Override
	public String toString() {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		PrintStream pout = new PrintStream(out);
		dump(pout);
		pout.close();
		return new String(out.toString());
	}
}

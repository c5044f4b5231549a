/*
 * Holds a reply of a return code, a message byte string and a skill id, converted to and from one
 * ASN sequence. decode and encode share a fixed field order that must stay in step. print and
 * toString show the fields as indented text, and each field must be non-null when they run.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

public class SkillIdAckReply {

	public BigInteger retCode;// retcode
	public byte[] retMsg;// retmsg
	public BigInteger skillId;// skillid

	/**
	 * Overwrites the three fields in encode's order. The start value links readSequenceEnd back to
	 * this sequence.
	 */
	public void decode(AsnDecoder iprot) throws AsnException {
		int start = iprot.readSequenceStart();

		retCode = iprot.readInteger();
		retMsg = iprot.readOctetString();
		skillId = iprot.readInteger();
		
		iprot.readSequenceEnd(start);
	}

	public void encode(AsnEncoder oprot) throws AsnException {
		int start = oprot.writeSequenceStart();

		oprot.writeInteger(retCode);
		oprot.writeOctetString(retMsg);
		oprot.writeInteger(skillId);
		
		oprot.writeSequenceEnd(start);
	}

	public void print(PrintStream _out) {
		printIndented(_out, 0);
	}

	/**
	 * At _indent 0, the three field lines start with two spaces and the brace at column 0. The
	 * last field line carries no comma.
	 */
	public void printIndented(PrintStream _out, int _indent) {
		_out.println("{ -- SEQUENCE --");
		int i = 0;
		for (i = 0; i < _indent + 2; i++)
			_out.print(' ');
		_out.print("retcode = ");
		_out.print(retCode.toString());
		_out.println(',');
		for (i = 0; i < _indent + 2; i++)
			_out.print(' ');
		_out.print("retmsg = ");
		_out.print(com.asn.util.ByteFormat.toDisplayString(retMsg));
		_out.println(',');
		for (i = 0; i < _indent + 2; i++)
			_out.print(' ');
		_out.print("skillid = ");
		_out.print(skillId.toString());
		_out.println();
		for (i = 0; i < _indent; i++)
			_out.print(' ');
		_out.print('}');
	}

	@Override
	public String toString() {
		// Captures print's text in memory. Closing flushes the stream before the String is made
		// with the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}
}

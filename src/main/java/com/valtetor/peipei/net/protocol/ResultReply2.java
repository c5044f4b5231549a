/*
 * Pairs a return code with a message byte string inside one ASN sequence, with the same shape as
 * ResultOnlyReply. decode and encode keep the two fields in the same order. print and toString
 * produce an indented text form that needs both fields set.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

public class ResultReply2 {

	public BigInteger retCode;// retcode
	public byte[] retMsg;// retmsg
	
	/**
	 * Fills retCode first and retMsg second, matching encode. readSequenceEnd receives the start
	 * value from readSequenceStart.
	 */
	public void decode(AsnDecoder iprot) throws AsnException {
		int start = iprot.readSequenceStart();
		
		retCode = iprot.readInteger();
		retMsg = iprot.readOctetString();
		
		iprot.readSequenceEnd(start);
	}

	public void encode(AsnEncoder oprot) throws AsnException {
		int start = oprot.writeSequenceStart();

		oprot.writeInteger(retCode);
		oprot.writeOctetString(retMsg);
		
		oprot.writeSequenceEnd(start);
	}

	public void print(PrintStream _out) {
		printIndented(_out, 0);
	}

	/**
	 * Field lines take _indent + 2 spaces and the closing brace _indent spaces. The brace gets no
	 * trailing newline.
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
		_out.println();
		for (i = 0; i < _indent; i++)
			_out.print(' ');
		_out.print('}');
	}

	@Override
	public String toString() {
		// The PrintStream is closed so its output is flushed into the buffer before the String is
		// built.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}
}

/*
 * Holds a reply made of a return code, a message byte string and an added number, and moves it to
 * and from an ASN sequence. decode and encode walk the fields in one fixed order, so a change to
 * one has to be made to the other as well. print and toString turn the same fields into indented
 * text, and they need every field to be set first.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

public class AddNumReply {

	public BigInteger retCode;// retcode
	public byte[] retMsg;// retmsg
	public BigInteger addNum;//addnum
	
	/**
	 * Overwrites all three fields. The value returned by readSequenceStart goes back to
	 * readSequenceEnd, so that call closes the same sequence it opened.
	 */
	public void decode(AsnDecoder iprot) throws AsnException {
		int start = iprot.readSequenceStart();
		
		retCode = iprot.readInteger();
		retMsg = iprot.readOctetString();
		addNum = iprot.readInteger();
		
		iprot.readSequenceEnd(start);
	}

	public void encode(AsnEncoder oprot) throws AsnException {
		int start = oprot.writeSequenceStart();

		oprot.writeInteger(retCode);
		oprot.writeOctetString(retMsg);
		oprot.writeInteger(addNum);
		
		oprot.writeSequenceEnd(start);
	}

	public void print(PrintStream _out) {
		printIndented(_out, 0);
	}

	/**
	 * Field lines are indented _indent + 2 spaces and the closing brace _indent spaces. With
	 * _indent 0, each field line starts with two spaces and the brace sits at column 0. No newline
	 * follows the brace.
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
		_out.print("addnum = ");
		_out.print(addNum.toString());
		_out.println();
		for (i = 0; i < _indent; i++)
			_out.print(' ');
		_out.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}
}

/*
 * Carries a reply with a return code, a message byte string, a member id and an owner uid, and
 * reads it from or writes it to one ASN sequence. decode and encode must keep the same four-field
 * order to match. printIndented draws the text form that print and toString reuse. A null field
 * makes that text form throw NullPointerException.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

public class MemberOwnerReply {

	public BigInteger retCode;// retcode
	public byte[] retMsg;// retmsg
	public BigInteger memberId;
	public BigInteger ownerUid;
	
	/**
	 * Replaces every field with the decoded value. The int from readSequenceStart must be passed
	 * to the matching readSequenceEnd.
	 */
	public void decode(AsnDecoder iprot) throws AsnException {
		int start = iprot.readSequenceStart();
		
		retCode = iprot.readInteger();
		retMsg = iprot.readOctetString();
		memberId = iprot.readInteger();
		ownerUid = iprot.readInteger();
		
		iprot.readSequenceEnd(start);
	}

	/**
	 * The writes follow decode's order exactly: the integer, the octet string, then two integers.
	 */
	public void encode(AsnEncoder oprot) throws AsnException {
		int start = oprot.writeSequenceStart();

		oprot.writeInteger(retCode);
		oprot.writeOctetString(retMsg);
		oprot.writeInteger(memberId);
		oprot.writeInteger(ownerUid);
		
		oprot.writeSequenceEnd(start);
	}

	public void print(PrintStream _out) {
		printIndented(_out, 0);
	}

	/**
	 * Each of the four field lines gets _indent + 2 leading spaces, and every line but the last
	 * ends with a comma. With _indent 4, fields start at column 6 and the final brace at column 4.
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
		_out.print("memberid = ");
		_out.print(memberId.toString());
		_out.println(',');
		for (i = 0; i < _indent + 2; i++)
			_out.print(' ');
		_out.print("owneruid = ");
		_out.print(ownerUid.toString());
		_out.println();
		for (i = 0; i < _indent; i++)
			_out.print(' ');
		_out.print('}');
	}

	@Override
	public String toString() {
		// Prints into a memory buffer. Closing the PrintStream flushes it before the buffer
		// becomes a String in the platform default charset.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}
}

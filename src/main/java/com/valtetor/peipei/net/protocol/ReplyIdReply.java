/*
 * Represents a reply of a return code, a message byte string and a reply id, encoded as one ASN
 * sequence. decode fills the fields and encode writes them back, both in the same order, and the
 * two have to stay aligned. print, printIndented and toString render the fields as indented text,
 * which fails with NullPointerException if any field is unset.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

public class ReplyIdReply {

	public BigInteger retCode;// retcode
	public byte[] retMsg;// retmsg
	public BigInteger replyId;// replyid

	/**
	 * Assigns each field in the order encode emits them. The start value ties readSequenceEnd to
	 * this sequence.
	 */
	public void decode(AsnDecoder iprot) throws AsnException {
		int start = iprot.readSequenceStart();

		retCode = iprot.readInteger();
		retMsg = iprot.readOctetString();
		replyId = iprot.readInteger();
		
		iprot.readSequenceEnd(start);
	}

	public void encode(AsnEncoder oprot) throws AsnException {
		int start = oprot.writeSequenceStart();

		oprot.writeInteger(retCode);
		oprot.writeOctetString(retMsg);
		oprot.writeInteger(replyId);

		oprot.writeSequenceEnd(start);
	}

	public void print(PrintStream _out) {
		printIndented(_out, 0);
	}

	/**
	 * Uses _indent + 2 spaces for field lines and _indent for the closing brace, which has no
	 * newline after it so an enclosing printer can continue the line.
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
		_out.print("replyid = ");
		_out.print(replyId.toString());
		_out.println();
		for (i = 0; i < _indent; i++)
			_out.print(' ');
		_out.print('}');
	}

	@Override
	public String toString() {
		// Gathers print's output in memory. The close flushes the stream so the returned String is
		// complete.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}

}

package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

public class UserTopicReply {

	public BigInteger retCode;// retcode
	public byte[] retMsg;// retmsg
	public BigInteger userTopicId;//usertopicid
	public TodoContentList todoContentList;
	
	/**
	 * The list is built here because decode and encode call into it directly; left null, both
	 * would throw NullPointerException.
	 */
	public UserTopicReply()
	{
		todoContentList = new TodoContentList();
	}
	
	/**
	 * Reads the three scalars, then lets the existing list decode itself from the same decoder. It
	 * finishes by closing the outer sequence with the saved start value.
	 */
	public void decode(AsnDecoder iprot) throws AsnException {
		int start = iprot.readSequenceStart();

		retCode = iprot.readInteger();
		retMsg = iprot.readOctetString();
		userTopicId = iprot.readInteger();
		todoContentList.decode(iprot);

		iprot.readSequenceEnd(start);
	}

	/**
	 * The list's own encoding is written inside the outer sequence, before writeSequenceEnd closes
	 * it.
	 */
	public void encode(AsnEncoder oprot) throws AsnException {
		int start = oprot.writeSequenceStart();

		oprot.writeInteger(retCode);
		oprot.writeOctetString(retMsg);
		oprot.writeInteger(userTopicId);
		todoContentList.encode(oprot);
		
		oprot.writeSequenceEnd(start);
	}

	public void print(PrintStream _out) {
		printIndented(_out, 0);
	}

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
		_out.print("usertopicid = ");
		_out.print(userTopicId.toString());
		_out.println(',');
		for (i = 0; i < _indent + 2; i++)
			_out.print(' ');
		// The list is dumped at _indent + 2, one step deeper than its label line. With _indent 0
		// it gets indent 2.
		_out.print("todocontentlist = ");
		todoContentList.dump(_out, _indent + 2);
		_out.println();
		for (i = 0; i < _indent; i++)
			_out.print(' ');
		_out.print('}');
	}

	@Override
	public String toString() {
		// Renders through print into memory. Closing flushes the stream before the String is
		// built.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		print(ps);
		ps.close();

		return baos.toString();
	}
}

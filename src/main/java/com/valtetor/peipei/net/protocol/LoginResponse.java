/*
 * Encodes and decodes a SEQUENCE holding a return code, a message, a uid integer, an auth octet
 * string and a nested UserInfo value. The nested value is handled by UserInfo's own decode, encode
 * and dump calls, placed between the outer sequence's begin and end, so it sits inside this
 * SEQUENCE on the wire. read and write keep the same field order, which is the wire order.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class LoginResponse {
	
	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger uid;
	public byte[] auth;
	/**
	 * Created up front because read decodes into this existing object rather than assigning a new
	 * one.
	 */
	public UserInfo userInfo = new UserInfo();


	public void read(AsnDecoder istream) throws AsnException {
		int end = istream.beginSequence();
		retcode = istream.readInteger();
		retmsg = istream.readOctets();
		uid = istream.readInteger();
		auth = istream.readOctets();
		userInfo.decode(istream);
		istream.endSequence(end);
	}

	

	public void write(AsnEncoder ostream) throws AsnException {
		int end = ostream.beginSequence();
		ostream.writeInteger(retcode);
		ostream.writeOctets(retmsg);
		ostream.writeInteger(uid);
		ostream.writeOctets(auth);
		userInfo.encode(ostream);
		ostream.endSequence(end);
	}

	public void dump(PrintStream out) {
		dump(out, 0);
	}

	
	public void dump(PrintStream out, int indent) {
		out.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("retcode = ");
		out.print(retcode.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("retmsg = ");
		out.print(com.asn.util.ByteFormat.toPrintable(retmsg));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("uid = ");
		out.print(uid.toString());
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("auth = ");
		out.print(com.asn.util.ByteFormat.toPrintable(auth));
		out.println(',');
		for (int i = 0; i < indent + 2; i++) out.print(' ');
		out.print("userinfo = ");
		// Passing indent + 2 makes the nested block indent relative to this type's field lines
		// rather than to column zero.
		userInfo.dump(out, indent + 2);
		out.println();
		for (int i = 0; i < indent; i++) out.print(' ');
		out.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		PrintStream pbuf = new PrintStream(buf);
		dump(pbuf);
		pbuf.close();
		return buf.toString();
	}
}

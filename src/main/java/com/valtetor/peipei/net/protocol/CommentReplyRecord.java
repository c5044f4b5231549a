/*
 * Carries five big-integer identifiers and moves them through one ASN.1 SEQUENCE. decode and
 * encode share a fixed field order (uid, topicUid, topicId, commentId, replyId), so the two
 * methods must change together. print and toString render the values as indented text through
 * printIndented, which calls toString on every field and so needs all five set.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class CommentReplyRecord {
	public BigInteger uid;
	public BigInteger topicUid;
	public BigInteger topicId;
	public BigInteger commentId;
	public BigInteger replyId;

	/**
	 * Fields are positional: each decodeInteger call fills the next field, so a sender with
	 * another order would put values in the wrong fields.
	 */
	public void decode(AsnDecoder is) throws AsnException {
		int l = is.beginSequence();
		this.uid = is.decodeInteger();
		this.topicUid = is.decodeInteger();
		this.topicId = is.decodeInteger();
		this.commentId = is.decodeInteger();
		this.replyId = is.decodeInteger();
		is.isEnd(l);
	}

	public void encode(AsnEncoder os) throws AsnException {
		// The marker returned by beginSequence is handed back to end so the encoder closes this
		// same sequence after the fifth integer.
		int l = os.beginSequence();
		os.encodeInteger(this.uid);
		os.encodeInteger(this.topicUid);
		os.encodeInteger(this.topicId);
		os.encodeInteger(this.commentId);
		os.encodeInteger(this.replyId);
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * The opening line has no indent of its own, so a nesting caller prints the leading spaces
	 * first, as AlbumItem does; with indent 0 each field line starts with two spaces and the
	 * closing brace sits at column 0 with no newline after it.
	 */
	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("uid = ");
		ps.print(this.uid.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("topicuid = ");
		ps.print(this.topicUid.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("topicid = ");
		ps.print(this.topicId.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("commentid = ");
		ps.print(this.commentId.toString());
		ps.println(',');
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("replyid = ");
		ps.print(this.replyId.toString());
		ps.println();
		for (int i = 0; i < indent; i++) {
			ps.print(' ');
		}
		ps.print('}');
	}

	@Override
	public String toString() {
		// Closing the PrintStream flushes the text into the byte buffer before it becomes a String
		// in the platform default charset.
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bs);
		this.print(ps);
		ps.close();
		return bs.toString();
	}
}

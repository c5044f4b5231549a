/*
 * Holds id, topicUid, topicId, six integers revInt0 to revInt5 and four octet strings revStr0 to
 * revStr3, and moves them through a single thirteen-element ASN sequence. Order is positional: the
 * nine integers come first, then the four octet strings. Adding or reordering a field therefore
 * means changing readFrom, writeTo and dumpIndented together. dumpIndented calls toString on every
 * integer, so each field must be set before printing.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class TopicRevision
{
	public BigInteger id;
	public BigInteger topicUid;
	public BigInteger topicId;
	public BigInteger revInt0;
	public BigInteger revInt1;
	public BigInteger revInt2;
	public BigInteger revInt3;
	public BigInteger revInt4;
	public BigInteger revInt5;
	public byte[] revStr0;
	public byte[] revStr1;
	public byte[] revStr2;
	public byte[] revStr3;

	public void readFrom(AsnDecoder decoder) throws AsnException
	{
		int size = decoder.beginSequence();
		id = decoder.readInteger(); 
		topicUid = decoder.readInteger(); 
		topicId = decoder.readInteger(); 
		revInt0 = decoder.readInteger(); 
		revInt1 = decoder.readInteger(); 
		revInt2 = decoder.readInteger(); 
		revInt3 = decoder.readInteger(); 
		revInt4 = decoder.readInteger(); 
		revInt5 = decoder.readInteger(); 
		// From here the elements switch from integers to octet strings. These four reads must stay
		// after revInt5, because each decoder call consumes the next element in turn.
		revStr0 = decoder.readOctetString(); 
		revStr1 = decoder.readOctetString(); 
		revStr2 = decoder.readOctetString(); 
		revStr3 = decoder.readOctetString(); 
		decoder.endSequence(size);
	}

	public void writeTo(AsnEncoder encoder) throws AsnException
	{
		int size = encoder.beginSequence();
		encoder.writeInteger(this.id); 
		encoder.writeInteger(this.topicUid); 
		encoder.writeInteger(this.topicId); 
		encoder.writeInteger(this.revInt0); 
		encoder.writeInteger(this.revInt1); 
		encoder.writeInteger(this.revInt2); 
		encoder.writeInteger(this.revInt3); 
		encoder.writeInteger(this.revInt4); 
		encoder.writeInteger(this.revInt5); 
		// The octet strings follow the integers just as in readFrom. The two orders must match for
		// a written value to read back into the same fields.
		encoder.writeOctetString(this.revStr0); 
		encoder.writeOctetString(this.revStr1); 
		encoder.writeOctetString(this.revStr2); 
		encoder.writeOctetString(this.revStr3); 
		encoder.endSequence(size);
	}

	public void dump(PrintStream s)
	{
		dumpIndented(s, 0);
	}

	/**
	 * Each of the thirteen fields takes one line: indentLevel + 2 spaces, then "name = value" and
	 * a comma, except revstr3, which has none. For indentLevel 2, a line is four spaces then, for
	 * example, "id = 7,", and the brace follows two spaces with no newline after it.
	 */
	public void dumpIndented(PrintStream s, int indentLevel)
	{
		s.println("{ -- SEQUENCE --");
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("id = ");
		s.print(id.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("topicuid = ");
		s.print(topicUid.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("topicid = ");
		s.print(topicId.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revint0 = ");
		s.print(revInt0.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revint1 = ");
		s.print(revInt1.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revint2 = ");
		s.print(revInt2.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revint3 = ");
		s.print(revInt3.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revint4 = ");
		s.print(revInt4.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revint5 = ");
		s.print(revInt5.toString());
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revstr0 = ");
		// Byte arrays go through ByteFormat.formatOctets because a Java array's own toString shows
		// only its type and hash, not its contents.
		s.print(ByteFormat.formatOctets(revStr0));
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revstr1 = ");
		s.print(ByteFormat.formatOctets(revStr1));
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revstr2 = ");
		s.print(ByteFormat.formatOctets(revStr2));
		s.println(',');
		for (int i = 0; i < indentLevel + 2; ++i) { s.print(' '); }
		s.print("revstr3 = ");
		s.print(ByteFormat.formatOctets(revStr3));
		s.println();
		for (int i = 0; i < indentLevel; ++i) { s.print(' '); }
		s.print('}');
	}

	@Override
	public String toString()
	{
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(baos);
		this.dump(ps);
		ps.close();
		return baos.toString();
	}
}

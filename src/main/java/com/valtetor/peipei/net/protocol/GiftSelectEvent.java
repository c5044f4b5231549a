/*
 * Holds a record of eleven integer and twelve byte-string fields, moves it to and from the wire
 * with decode and encode over the com.asn codec, and dumps it as text with print, printIndented
 * and toString. decode and encode visit the same fields in the same order inside one sequence, so
 * a field's position, not its name, ties it to the wire. Reordering, adding or dropping a field in
 * one method but not the other shifts every later field.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GiftSelectEvent {
	/**
	 * Every BigInteger field is printed through toString, so each must be non-null before print,
	 * printIndented or toString is called, or a NullPointerException is thrown.
	 */
	public BigInteger id;
	/**
	 * The byte[] fields hold raw octet strings with no charset applied; printing passes them to
	 * ByteFormat.toDisplayString.
	 */
	public byte[] name;
	public BigInteger priceSilver;
	public BigInteger priceGold;
	public BigInteger loyaltyEffect;
	public BigInteger scoreEffect;
	public BigInteger charmEffect;
	public byte[] picKey;
	/**
	 * revInt0 to revInt4 and revStr0 to revStr9 sit at fixed positions after picKey in both decode
	 * and encode, so they cannot be removed from one method without the other.
	 */
	public BigInteger revInt0;
	public BigInteger revInt1;
	public BigInteger revInt2;
	public BigInteger revInt3;
	public BigInteger revInt4;
	public byte[] revStr0;
	public byte[] revStr1;
	public byte[] revStr2;
	public byte[] revStr3;
	public byte[] revStr4;
	public byte[] revStr5;
	public byte[] revStr6;
	public byte[] revStr7;
	public byte[] revStr8;
	public byte[] revStr9;

	/**
	 * Fills every field from the decoder in wire order, overwriting any earlier values; the int
	 * returned by beginSequence is handed back to end to close the sequence, so those two calls
	 * must stay paired around the reads.
	 */
	public void decode(com.asn.codec.AsnDecoder bd) throws com.asn.codec.AsnException {
		int implicitLength=bd.beginSequence();
		id=bd.readInteger();
		name=bd.readOctetString();
		priceSilver=bd.readInteger();
		priceGold=bd.readInteger();
		loyaltyEffect=bd.readInteger();
		scoreEffect=bd.readInteger();
		charmEffect=bd.readInteger();
		picKey=bd.readOctetString();
		revInt0=bd.readInteger();
		revInt1=bd.readInteger();
		revInt2=bd.readInteger();
		revInt3=bd.readInteger();
		revInt4=bd.readInteger();
		revStr0=bd.readOctetString();
		revStr1=bd.readOctetString();
		revStr2=bd.readOctetString();
		revStr3=bd.readOctetString();
		revStr4=bd.readOctetString();
		revStr5=bd.readOctetString();
		revStr6=bd.readOctetString();
		revStr7=bd.readOctetString();
		revStr8=bd.readOctetString();
		revStr9=bd.readOctetString();
		bd.end(implicitLength);
	}

	/**
	 * Writes the fields in exactly the order decode reads them, bracketed by beginSequence and end
	 * with the value it returned; output from here decodes back field for field only while the two
	 * orders match.
	 */
	public void encode(com.asn.codec.AsnEncoder be) throws com.asn.codec.AsnException {
		int implicitLength=be.beginSequence();
		be.writeInteger(id);
		be.writeOctetString(name);
		be.writeInteger(priceSilver);
		be.writeInteger(priceGold);
		be.writeInteger(loyaltyEffect);
		be.writeInteger(scoreEffect);
		be.writeInteger(charmEffect);
		be.writeOctetString(picKey);
		be.writeInteger(revInt0);
		be.writeInteger(revInt1);
		be.writeInteger(revInt2);
		be.writeInteger(revInt3);
		be.writeInteger(revInt4);
		be.writeOctetString(revStr0);
		be.writeOctetString(revStr1);
		be.writeOctetString(revStr2);
		be.writeOctetString(revStr3);
		be.writeOctetString(revStr4);
		be.writeOctetString(revStr5);
		be.writeOctetString(revStr6);
		be.writeOctetString(revStr7);
		be.writeOctetString(revStr8);
		be.writeOctetString(revStr9);
		be.end(implicitLength);
	}

	/**
	 * Starts at indentation zero, so fields get two spaces and the closing brace none.
	 */
	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * Writes the opening brace on the current line, then one field per line indented indent+2
	 * spaces, and finally the closing brace indented by indent with no newline after it, so an
	 * enclosing printer can continue that line; with indent 2, fields start after 4 spaces and the
	 * brace after 2.
	 */
	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE --");
		int i2;
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		// Printed labels are the field names lowercased.
		ps.print("id = ");
		ps.print(id.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("name = ");
		ps.print(ByteFormat.toDisplayString(name));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("pricesilver = ");
		ps.print(priceSilver.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("pricegold = ");
		ps.print(priceGold.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("loyaltyeffect = ");
		ps.print(loyaltyEffect.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("scoreeffect = ");
		ps.print(scoreEffect.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("charmeffect = ");
		ps.print(charmEffect.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("pickey = ");
		ps.print(ByteFormat.toDisplayString(picKey));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revint0 = ");
		ps.print(revInt0.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revint1 = ");
		ps.print(revInt1.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revint2 = ");
		ps.print(revInt2.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revint3 = ");
		ps.print(revInt3.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revint4 = ");
		ps.print(revInt4.toString());
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr0 = ");
		ps.print(ByteFormat.toDisplayString(revStr0));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr1 = ");
		ps.print(ByteFormat.toDisplayString(revStr1));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr2 = ");
		ps.print(ByteFormat.toDisplayString(revStr2));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr3 = ");
		ps.print(ByteFormat.toDisplayString(revStr3));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr4 = ");
		ps.print(ByteFormat.toDisplayString(revStr4));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr5 = ");
		ps.print(ByteFormat.toDisplayString(revStr5));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr6 = ");
		ps.print(ByteFormat.toDisplayString(revStr6));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr7 = ");
		ps.print(ByteFormat.toDisplayString(revStr7));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr8 = ");
		ps.print(ByteFormat.toDisplayString(revStr8));
		ps.println(',');
		for(i2=0;i2<indent+2;i2++) {
			ps.print(' ');
		}
		ps.print("revstr9 = ");
		ps.print(ByteFormat.toDisplayString(revStr9));
		// The last field ends its line with no comma.
		ps.println();
		for(i2=0;i2<indent;i2++) {
			ps.print(' ');
		}
		ps.print('}');
	}

	@Override
	public String toString() {
		// Renders the print output in memory; closing the PrintStream flushes it before
		// baos.toString turns the bytes into text with the platform default charset.
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

/*
 * Wraps retcode, retmsg and a nested SkillDealInfo in one ASN sequence. Decode and encode handle
 * the two scalar fields themselves and hand the codec to skillDeal for its part, and printTo nests
 * skillDeal's dump inside this reply's text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class SkillDealAckReply {

	public BigInteger	retcode;
	public byte[]		retmsg;
	/**
	 * Created up front so decode can fill it in place; each decode reuses this same instance.
	 */
	public SkillDealInfo	skillDeal	= new SkillDealInfo();

	public void decode( AsnDecoder A_en ) throws AsnException {
		int len0 = A_en.beginSequence();
		retcode = A_en.readInteger();
		retmsg = A_en.readOctetString();
		// skillDeal is read between retmsg and endSequence, so its encoding sits inside this
		// reply's sequence.
		skillDeal.readFrom( A_en );
		A_en.endSequence( len0 );
	}

	public void encode( AsnEncoder A_de ) throws AsnException {

		int len0 = A_de.beginSequence();
		A_de.writeInteger( retcode );
		A_de.writeOctetString( retmsg );
		skillDeal.writeTo( A_de );
		A_de.endSequence( len0 );
	}

	public void printTo( PrintStream a_out ) {
		printTo( a_out, 0 );
	}

	public void printTo( PrintStream a_out, int a_indent ) {
		a_out.println( "{ -- SEQUENCE --" );
		int i;
		for (i = 0; i < a_indent + 2; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( "retcode = " );
		a_out.print( retcode.toString() );
		a_out.println( ',' );
		for (i = 0; i < a_indent + 2; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( "retmsg = " );
		a_out.print( ByteFormat.format( retmsg ) );
		a_out.println( ',' );
		for (i = 0; i < a_indent + 2; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( "skilldeal = " );
		// Passes a_indent + 2, the indent of this reply's field lines, as the base indent of the
		// nested block.
		skillDeal.dump( a_out, a_indent + 2 );
		a_out.println();
		for (i = 0; i < a_indent; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( '}' );

	}

	@Override
	public String toString() {
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		PrintStream out = new PrintStream( byteOut );
		printTo( out );
		out.close();
		return byteOut.toString();
	}
}

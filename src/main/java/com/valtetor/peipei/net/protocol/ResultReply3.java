/*
 * Holds a retcode and a retmsg and moves them through an ASN sequence in that fixed order. printTo
 * gives an indented text form, which toString collects into a String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class ResultReply3 {

	public BigInteger	retcode;
	public byte[]		retmsg;

	public void decode( AsnDecoder A_en ) throws AsnException {
		int len0 = A_en.beginSequence();
		retcode = A_en.readInteger();
		retmsg = A_en.readOctetString();
		A_en.endSequence( len0 );
	}

	/**
	 * Mirrors decode field for field. Changing the order in only one of the two would make encoded
	 * replies decode into the wrong fields.
	 */
	public void encode( AsnEncoder A_de ) throws AsnException {

		int len0 = A_de.beginSequence();
		A_de.writeInteger( retcode );
		A_de.writeOctetString( retmsg );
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
		a_out.println();
		for (i = 0; i < a_indent; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( '}' );

	}

	@Override
	public String toString() {
		// Closing the PrintStream flushes printTo's output into byteOut before the buffer is
		// turned into a String with the platform default charset.
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		PrintStream out = new PrintStream( byteOut );
		printTo( out );
		out.close();
		return byteOut.toString();
	}
}

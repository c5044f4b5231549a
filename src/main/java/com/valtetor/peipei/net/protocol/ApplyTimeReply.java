/*
 * Carries a three-field reply of retcode, retmsg and applyTime. The fields are decoded from and
 * encoded to an ASN codec in one fixed order and printed as an indented block, and toString reuses
 * printTo to build its String.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class ApplyTimeReply {

	public BigInteger		retcode;
	public byte[]			retmsg;
	public BigInteger		applyTime;

	public void decode( AsnDecoder A_en ) throws AsnException {
		int len0 = A_en.beginSequence();
		retcode = A_en.readInteger();
		retmsg = A_en.readOctetString();
		applyTime = A_en.readInteger();
		A_en.endSequence( len0 );
	}

	/**
	 * Writes the fields in the order decode reads them, so an encoded reply decodes back into the
	 * same fields.
	 */
	public void encode( AsnEncoder A_de ) throws AsnException {

		int len0 = A_de.beginSequence();
		A_de.writeInteger( retcode );
		A_de.writeOctetString( retmsg );
		A_de.writeInteger( applyTime );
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
		a_out.print( "applytime = " );
		a_out.print( applyTime.toString() );
		a_out.println();
		for (i = 0; i < a_indent; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( '}' );

	}

	@Override
	public String toString() {
		// The stream is closed before the buffer is read, so everything printTo wrote is flushed.
		// Both the PrintStream and ByteArrayOutputStream.toString use the platform default
		// charset.
		ByteArrayOutputStream byteOut = new ByteArrayOutputStream();
		PrintStream out = new PrintStream( byteOut );
		printTo( out );
		out.close();
		return byteOut.toString();
	}
}

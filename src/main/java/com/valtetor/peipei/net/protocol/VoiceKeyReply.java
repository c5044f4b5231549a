/*
 * Carries retcode, retmsg, uid and voiceKey as one ASN sequence. Two integers and two octet
 * strings are interleaved in a fixed order that decode and encode share, and printTo and toString
 * give an indented text dump.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class VoiceKeyReply {

	public BigInteger		retcode;
	public byte[]			retmsg;
	public BigInteger		uid;
	/**
	 * Raw bytes, which printTo shows only through ByteFormat.format, as it does retmsg.
	 */
	public byte[]			voiceKey;

	/**
	 * Reads in the same order encode writes: integer, octet string, integer, octet string.
	 * Reordering either side puts values into the wrong fields.
	 */
	public void decode( AsnDecoder A_en ) throws AsnException {
		int len0 = A_en.beginSequence();
		retcode = A_en.readInteger();
		retmsg = A_en.readOctetString();
		uid = A_en.readInteger();
		voiceKey = A_en.readOctetString();
		A_en.endSequence( len0 );
	}

	public void encode( AsnEncoder A_de ) throws AsnException {

		int len0 = A_de.beginSequence();
		A_de.writeInteger( retcode );
		A_de.writeOctetString( retmsg );
		A_de.writeInteger( uid );
		A_de.writeOctetString( voiceKey );
		A_de.endSequence( len0 );
	}

	public void printTo( PrintStream a_out ) {
		printTo( a_out, 0 );
	}

	/**
	 * Field lines sit at a_indent + 2 spaces, and only voicekey, the last field, ends without a
	 * comma. The brace closes at a_indent with no newline.
	 */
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
		a_out.print( "uid = " );
		a_out.print( uid.toString() );
		a_out.println( ',' );
		for (i = 0; i < a_indent + 2; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( "voicekey = " );
		a_out.print( ByteFormat.format( voiceKey ) );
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

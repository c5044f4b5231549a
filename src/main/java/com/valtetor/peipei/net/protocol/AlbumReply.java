/*
 * Holds a five-field reply and moves it between an ASN codec and text: decode fills the public
 * fields from an AsnDecoder, encode writes them back in the same order, and printTo renders them
 * as an indented block that toString captures. Decode and encode must keep one field order, since
 * the sequence is read by position.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class AlbumReply {

	public BigInteger	retcode;
	public byte[]		retmsg;
	public byte[]		albumName;
	public BigInteger	albumId;
	public BigInteger	createTime;

	public void decode( AsnDecoder A_en ) throws AsnException {
		// The value returned by beginSequence must reach endSequence unchanged to close this
		// sequence.
		int len0 = A_en.beginSequence();
		retcode = A_en.readInteger();
		retmsg = A_en.readOctetString();
		albumName = A_en.readOctetString();
		albumId = A_en.readInteger();
		createTime = A_en.readInteger();
		A_en.endSequence( len0 );
	}

	public void encode( AsnEncoder A_de ) throws AsnException {

		int len0 = A_de.beginSequence();
		A_de.writeInteger( retcode );
		A_de.writeOctetString( retmsg );
		A_de.writeOctetString( albumName );
		A_de.writeInteger( albumId );
		A_de.writeInteger( createTime );
		A_de.endSequence( len0 );
	}

	public void printTo( PrintStream a_out ) {
		printTo( a_out, 0 );
	}

	/**
	 * Puts each field on its own line at a_indent + 2 spaces, with a comma after every field but
	 * createtime, then puts the brace at a_indent with no newline. At a_indent 0 the fields start
	 * in column 2. Any null BigInteger field throws NullPointerException here.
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
		a_out.print( "albumname = " );
		a_out.print( ByteFormat.format( albumName ) );
		a_out.println( ',' );
		for (i = 0; i < a_indent + 2; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( "albumid = " );
		a_out.print( albumId.toString() );
		a_out.println( ',' );
		for (i = 0; i < a_indent + 2; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( "createtime = " );
		a_out.print( createTime.toString() );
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

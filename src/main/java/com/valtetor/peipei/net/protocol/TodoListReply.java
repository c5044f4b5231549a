package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class TodoListReply {

	public BigInteger			retcode;
	public byte[]				retmsg;
	public BigInteger			usertopicid;
	/**
	 * Allocated at construction because decode fills it through its own decode call instead of
	 * assigning a new list.
	 */
	public TodoContentList		todoContentList		= new TodoContentList();
	public BigInteger			charmnum;

	public void decode( AsnDecoder A_en ) throws AsnException {
		int len0 = A_en.beginSequence();
		retcode = A_en.readInteger();
		retmsg = A_en.readOctetString();
		usertopicid = A_en.readInteger();
		// The list's elements are consumed here, so charmnum is only reached after the whole list
		// has been read.
		todoContentList.decode( A_en );
		charmnum = A_en.readInteger();
		A_en.endSequence( len0 );
	}

	public void encode( AsnEncoder A_de ) throws AsnException {

		int len0 = A_de.beginSequence();
		A_de.writeInteger( retcode );
		A_de.writeOctetString( retmsg );
		A_de.writeInteger( usertopicid );
		todoContentList.encode( A_de );
		A_de.writeInteger( charmnum );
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
		a_out.print( "usertopicid = " );
		a_out.print( usertopicid.toString() );
		a_out.println( ',' );
		for (i = 0; i < a_indent + 2; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( "todocontentlist = " );
		// The nested dump gets a_indent + 2 as its base indent, and a comma follows it because
		// charmnum still comes after.
		todoContentList.dump( a_out, a_indent + 2 );
		a_out.println( ',' );
		for (i = 0; i < a_indent + 2; ++i) {
			a_out.print( ' ' );
		}
		a_out.print( "charmnum = " );
		a_out.print( charmnum.toString() );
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

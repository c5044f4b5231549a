/*
 * Carries a reply of code, message, user id, picture bytes and a key as one five-element ASN
 * sequence, read and written in that order, and prints every field as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public class UidKeyReply {

  public BigInteger retcode;
  public byte[] retmsg;
  public BigInteger uid;//--用户ID
  /**
   * Raw picture bytes, the fourth element of the sequence.
   */
  public byte[] pic;
  /**
   * Byte-string key, the last element, read after pic.
   */
  public byte[] key;

	/**
	 * 从流中解析一个 UidKeyReply<br>
	 * @param _os 要解析的流
	 */
	public void readFrom( final AsnDecoder _os )throws AsnException{
		int _mark = _os.beginSequence();
		retcode = _os.readInteger();
		retmsg = _os.readOctetString();
		// uid is decoded as an INTEGER between the two leading fields and the two trailing octet
		// strings; pic and key share a type, so only their order separates them.
		uid = _os.readInteger();
		pic = _os.readOctetString();
		key = _os.readOctetString();
		_os.endSequence( _mark );
	}

	/**
	 * 将 UidKeyReply 写到流中<br>
	 * @param _os 要写入的流
	 */
	public void writeTo( final AsnEncoder _os )throws AsnException{
		int _mark = _os.beginSequence();
		_os.writeInteger( retcode );
		_os.writeOctetString( retmsg );
		// Written in the same position readFrom expects: after retmsg, before pic and key.
		_os.writeInteger( uid );
		_os.writeOctetString( pic );
		_os.writeOctetString( key );
		_os.endSequence(_mark );
	}

	/**
	 * 打印UidKeyReply的内容<br>
	 * @param _ps 要打印到的位置
	 */
	public void printTo( final PrintStream _ps ){
		printTo( _ps, 0 );
	}

	/**
	 * 打印 UidKeyReply 的内容<br>
	 * @param _ps 要打印到的位置
	 * @param _level 缩进量
	 */
	public void printTo( final PrintStream _ps, final int _level ){
		_ps.println( "{ -- SEQUENCE --" );
		for (int _i=0; _i<_level+2; _i++ ) _ps.print( ' ' );
		_ps.print( "retcode = " );
		_ps.print( retcode.toString() );
		_ps.println( ',');
		for (int _i=0; _i<_level+2; _i++ ) _ps.print( ' ' );
		_ps.print( "retmsg = " );
		_ps.print( com.asn.util.ByteFormat.format(retmsg) );
		_ps.println( ',');
		for (int _i=0; _i<_level+2; _i++ ) _ps.print( ' ' );
		_ps.print( "uid = " );
		_ps.print( uid.toString() );
		_ps.println( ',');
		for (int _i=0; _i<_level+2; _i++ ) _ps.print( ' ' );
		_ps.print( "pic = " );
		_ps.print( com.asn.util.ByteFormat.format(pic) );
		_ps.println( ',');
		for (int _i=0; _i<_level+2; _i++ ) _ps.print( ' ' );
		_ps.print( "key = " );
		// key is formatted like the other byte fields, so toString output includes it.
		_ps.print( com.asn.util.ByteFormat.format(key) );
		_ps.println();
		for (int _i=0; _i<_level; _i++ ) _ps.print( ' ' );
		_ps.print( '}' );
	}

	/**
	 * 返回UidKeyReply的文本描述<br>
	 * @return 当前 UidKeyReply 的文本描述
	 */
	@Override
	public String toString(){
		java.io.ByteArrayOutputStream _ms = new java.io.ByteArrayOutputStream();
		PrintStream _ps = new PrintStream( _ms );
		// Printing at level 0 into memory gives toString the full five-field dump.
		printTo( _ps );
		_ps.close();
		return _ms.toString();
	}

}

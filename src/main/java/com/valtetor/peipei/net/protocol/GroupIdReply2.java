/*
 * Holds a reply of a result code, a byte-string message and a group id, decoded from and encoded
 * to one ASN sequence in that order, with printTo and toString rendering the three fields as
 * indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class GroupIdReply2 {

  public BigInteger retcode;
  public byte[] retmsg;
  public BigInteger groupId;

  /**
   * 从流中解析一个 GroupIdReply2<br>
   * @param _os 要解析的流
   */
  public void readFrom( final com.asn.codec.AsnDecoder _os )throws com.asn.codec.AsnException{
    int _mark = _os.beginSequence();
    retcode = _os.readInteger();
    retmsg = _os.readOctetString();
    // groupId is the third element of the sequence, after retcode and retmsg; writeTo puts it in
    // the same slot.
    groupId = _os.readInteger();
    _os.endSequence( _mark );
  }

  /**
   * 将 GroupIdReply2 写到流中<br>
   * @param _os 要写入的流
   */
  public void writeTo( final com.asn.codec.AsnEncoder _os )throws com.asn.codec.AsnException{
    int _mark = _os.beginSequence();
    _os.writeInteger( retcode );
    _os.writeOctetString( retmsg );
    _os.writeInteger( groupId );
    _os.endSequence(_mark );
  }

  /**
   * 打印GroupIdReply2的内容<br>
   * @param _ps 要打印到的位置
   */
  public void printTo( final PrintStream _ps ){
    printTo( _ps, 0 );
  }

  /**
   * 打印 GroupIdReply2 的内容<br>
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
    // Every field but the last ends with a comma, so adding a field after groupId means turning
    // the plain newline below into a comma line.
    _ps.println( ',');
    for (int _i=0; _i<_level+2; _i++ ) _ps.print( ' ' );
    _ps.print( "groupid = " );
    _ps.print( groupId.toString() );
    _ps.println();
    for (int _i=0; _i<_level; _i++ ) _ps.print( ' ' );
    _ps.print( '}' );
  }

  @Override
  public String toString(){
    // Builds the same text printTo produces at level 0 by printing into an in-memory stream and
    // converting the bytes to a String.
    java.io.ByteArrayOutputStream _ms = new java.io.ByteArrayOutputStream();
    PrintStream _ps = new PrintStream( _ms );
    printTo( _ps );
    _ps.close();
    return _ms.toString();
  }

}

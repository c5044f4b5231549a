/*
 * Holds a status reply of return code and message and moves it between these fields and an ASN
 * sequence, with printTo and toString writing both fields as indented text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class StatusReply4 {

  public BigInteger retcode;
  public byte[] retmsg;

  /**
   * 从流中解析一个 StatusReply4<br>
   * @param _os 要解析的流
   */
  public void readFrom( final com.asn.codec.AsnDecoder _os )throws com.asn.codec.AsnException{
    // Decoding order is retcode then retmsg, matching writeTo below.
    int _mark = _os.beginSequence();
    retcode = _os.readInteger();
    retmsg = _os.readOctetString();
    _os.endSequence( _mark );
  }

  /**
   * 将 StatusReply4 写到流中<br>
   * @param _os 要写入的流
   */
  public void writeTo( final com.asn.codec.AsnEncoder _os )throws com.asn.codec.AsnException{
    int _mark = _os.beginSequence();
    _os.writeInteger( retcode );
    _os.writeOctetString( retmsg );
    _os.endSequence(_mark );
  }

  /**
   * 打印StatusReply4的内容<br>
   * @param _ps 要打印到的位置
   */
  public void printTo( final PrintStream _ps ){
    // Starts the dump at indent 0, which is the form toString returns.
    printTo( _ps, 0 );
  }

  /**
   * 打印 StatusReply4 的内容<br>
   * @param _ps 要打印到的位置
   * @param _level 缩进量
   */
  public void printTo( final PrintStream _ps, final int _level ){
    _ps.println( "{ -- SEQUENCE --" );
    // For _level 4 each field line begins with six spaces and the closing brace with four.
    for (int _i=0; _i<_level+2; _i++ ) _ps.print( ' ' );
    _ps.print( "retcode = " );
    _ps.print( retcode.toString() );
    _ps.println( ',');
    for (int _i=0; _i<_level+2; _i++ ) _ps.print( ' ' );
    _ps.print( "retmsg = " );
    _ps.print( com.asn.util.ByteFormat.format(retmsg) );
    _ps.println();
    for (int _i=0; _i<_level; _i++ ) _ps.print( ' ' );
    _ps.print( '}' );
  }

  /**
   * 返回StatusReply4的文本描述<br>
   * @return 当前 StatusReply4 的文本描述
   */
  @Override
  public String toString(){
    java.io.ByteArrayOutputStream _ms = new java.io.ByteArrayOutputStream();
    PrintStream _ps = new PrintStream( _ms );
    // The bytes are decoded with the platform default charset when the buffer is turned into a
    // String.
    printTo( _ps );
    _ps.close();
    return _ms.toString();
  }

}

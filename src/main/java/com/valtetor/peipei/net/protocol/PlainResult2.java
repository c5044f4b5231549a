/*
 * Wraps a plain result of return code and return message, reading them from and writing them to
 * one ASN sequence and printing them with indentation.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class PlainResult2 {

  public BigInteger retcode;//--返回码
  public byte[] retmsg;//--返回信息

  /**
   * 从流中解析一个 PlainResult2<br>
   * @param _os 要解析的流
   */
  public void readFrom( final com.asn.codec.AsnDecoder _os )throws com.asn.codec.AsnException{
    // The mark from beginSequence goes back to endSequence so the decoder closes the sequence this
    // method opened; the two fields inside are read by position.
    int _mark = _os.beginSequence();
    retcode = _os.readInteger();
    retmsg = _os.readOctetString();
    _os.endSequence( _mark );
  }

  /**
   * 将 PlainResult2 写到流中<br>
   * @param _os 要写入的流
   */
  public void writeTo( final com.asn.codec.AsnEncoder _os )throws com.asn.codec.AsnException{
    int _mark = _os.beginSequence();
    _os.writeInteger( retcode );
    _os.writeOctetString( retmsg );
    _os.endSequence(_mark );
  }

  /**
   * 打印PlainResult2的内容<br>
   * @param _ps 要打印到的位置
   */
  public void printTo( final PrintStream _ps ){
    printTo( _ps, 0 );
  }

  /**
   * 打印 PlainResult2 的内容<br>
   * @param _ps 要打印到的位置
   * @param _level 缩进量
   */
  public void printTo( final PrintStream _ps, final int _level ){
    _ps.println( "{ -- SEQUENCE --" );
    // Each field line starts with _level plus two spaces, so a caller nesting this inside another
    // printout passes its own indent as _level.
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
   * 返回PlainResult2的文本描述<br>
   * @return 当前 PlainResult2 的文本描述
   */
  @Override
  public String toString(){
    java.io.ByteArrayOutputStream _ms = new java.io.ByteArrayOutputStream();
    PrintStream _ps = new PrintStream( _ms );
    printTo( _ps );
    // Closing the stream flushes it into the buffer before the text is taken out.
    _ps.close();
    return _ms.toString();
  }

}

/*
 * Reply with a code, a message and a nested SkillDealInfo, read from and written to one ASN
 * sequence in that order; the nested object does its own encoding and printing, called from inside
 * this sequence.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class SkillDealReply2 {

  public BigInteger retcode;//--返回码
  public byte[] retmsg;//--返回信息
  /**
   * Created at construction, so readFrom can call skillDeal.readFrom without allocating it first.
   */
  public SkillDealInfo skillDeal = new SkillDealInfo();

  /**
   * 从流中解析一个 SkillDealReply2<br>
   * @param _os 要解析的流
   */
  public void readFrom( final com.asn.codec.AsnDecoder _os )throws com.asn.codec.AsnException{
    int _mark = _os.beginSequence();
    retcode = _os.readInteger();
    retmsg = _os.readOctetString();
    // The nested object decodes from the same decoder, after retmsg and before this sequence is
    // closed.
    skillDeal.readFrom( _os );
    _os.endSequence( _mark );
  }

  /**
   * 将 SkillDealReply2 写到流中<br>
   * @param _os 要写入的流
   */
  public void writeTo( final com.asn.codec.AsnEncoder _os )throws com.asn.codec.AsnException{
    int _mark = _os.beginSequence();
    _os.writeInteger( retcode );
    _os.writeOctetString( retmsg );
    // Written inside this sequence, so the skill deal's encoding becomes an element of the reply
    // sequence.
    skillDeal.writeTo( _os );
    _os.endSequence(_mark );
  }

  /**
   * 打印SkillDealReply2的内容<br>
   * @param _ps 要打印到的位置
   */
  public void printTo( final PrintStream _ps ){
    printTo( _ps, 0 );
  }

  /**
   * 打印 SkillDealReply2 的内容<br>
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
    _ps.print( "skilldeal = " );
    // The nested dump receives _level plus two, the same indent this field line uses.
    skillDeal.dump( _ps, _level+2 );
    _ps.println();
    for (int _i=0; _i<_level; _i++ ) _ps.print( ' ' );
    _ps.print( '}' );
  }

  /**
   * 返回SkillDealReply2的文本描述<br>
   * @return 当前 SkillDealReply2 的文本描述
   */
  @Override
  public String toString(){
    java.io.ByteArrayOutputStream _ms = new java.io.ByteArrayOutputStream();
    PrintStream _ps = new PrintStream( _ms );
    printTo( _ps );
    _ps.close();
    return _ms.toString();
  }

}

/*
 * Carries a reply with a result code, a byte-string message and picture bytes, reading and writing
 * them as one ASN sequence in that fixed order and printing them as indented text through printTo
 * and toString.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public class PicReply{
	
	public BigInteger retcode;
    public byte[] retmsg;
    /**
     * Raw picture bytes, encoded as the second octet string of the sequence.
     */
    public byte[] pic;
    
    /**
     * 从流中解析一个 PicReply<br>
     * @param _os 要解析的流
     */
    public void readFrom( final AsnDecoder _os ) throws AsnException {
        int _mark = _os.beginSequence();
        retcode = _os.readInteger();
        retmsg = _os.readOctetString();
        // Both retmsg and pic are octet strings, so only their position tells them apart; swapping
        // these reads would exchange the two fields without any decoding error.
        pic = _os.readOctetString();
        _os.endSequence( _mark );
    }
    
    /**
     * 将 PicReply 写到流中<br>
     * @param _os 要写入的流
     */
    public void writeTo( final AsnEncoder _os ) throws AsnException {
        int _mark = _os.beginSequence();
        _os.writeInteger( retcode );
        _os.writeOctetString( retmsg );
        // Must stay after retmsg to line up with readFrom.
        _os.writeOctetString(pic);
        _os.endSequence(_mark );
    }
    
    /**
     * 打印PicReply的内容<br>
     * @param _ps 要打印到的位置
     */
    public void printTo( final PrintStream _ps ) {
        printTo( _ps, 0 );
    }

    /**
     * 打印 PicReply 的内容<br>
     * @param _ps 要打印到的位置
     * @param _level 缩进量
     */
    public void printTo( final PrintStream _ps, final int _level ) {
        _ps.println( "{ -- SEQUENCE --" );
        for ( int _i = 0; _i < _level + 2; _i++ )
            _ps.print( ' ' );
        _ps.print( "retcode = " );
        _ps.print( retcode.toString() );
        _ps.println( ',' );
        for ( int _i = 0; _i < _level + 2; _i++ )
            _ps.print( ' ' );
        _ps.print( "retmsg = " );
        _ps.print( com.asn.util.ByteFormat.format(retmsg) );
        _ps.println( ',' );
        for ( int _i = 0; _i < _level + 2; _i++ )
            _ps.print( ' ' );
        _ps.print( "pic = " );
        // The full pic array is handed to ByteFormat.format, the same formatter used for retmsg.
        _ps.print( com.asn.util.ByteFormat.format( pic ) );
        _ps.println();
        for ( int _i = 0; _i < _level; _i++ )
            _ps.print( ' ' );
        _ps.print( '}' );
    }

    /**
     * 返回PicReply的文本描述<br>
     * @return 当前 PicReply 的文本描述
     */
    @Override
    public String toString() {
        // Prints at level 0 into an in-memory stream and closes it so the text is flushed before
        // being read out.
        ByteArrayOutputStream _ms = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream( _ms );
        printTo( _ps );
        _ps.close();
        return _ms.toString();
    }

}

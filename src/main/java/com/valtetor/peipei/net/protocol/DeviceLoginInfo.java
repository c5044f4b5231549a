/*
 * Holds the ten fields a device sends to log in and serializes them as one sequence through the
 * ASN codec. Five fields are octet strings and five are integers, interleaved. decode and encode
 * both walk them in the order username, type, nick, sex, inviteuid, imei, sdkver, phoneos,
 * phonebrand, appver. Inserting or moving a field therefore means changing both methods, and dump,
 * together.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

/**
 * 
 * @usage 设备登陆需要信息
 * 
 */
public class DeviceLoginInfo {
	
	public byte[] username; //用户帐号

	public BigInteger type; //用户登陆类型

	public byte[] nick; //昵称
	
	public BigInteger sex; //用户性别
	
	public BigInteger inviteuid; //邀请人ID
	
	public byte[] imei; //IMEI码
	
	public byte[] sdkver; //SDK版本号
	
	public BigInteger phoneos;//手机系统
	
	public byte[] phonebrand; //品牌名字
	
	public BigInteger appver;  //软件版本号
	
	/**
	 * Each call overwrites all ten fields from the next sequence in the decoder. The order of the
	 * reads is the wire layout and must match encode field for field, or every value after the
	 * first mismatch lands in the wrong place.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();		
		this.username = dec.decodeOctetString();
		this.type = dec.decodeInteger();
		this.nick = dec.decodeOctetString();		
		this.sex = dec.decodeInteger();	
		this.inviteuid = dec.decodeInteger();		
		this.imei = dec.decodeOctetString();		
		this.sdkver = dec.decodeOctetString();		
		this.phoneos = dec.decodeInteger();		
		this.phonebrand = dec.decodeOctetString();		
		this.appver = dec.decodeInteger();		
		dec.end(index);
	}

	/**
	 * The index returned by beginSequence ties the final end call to this sequence, so any new
	 * field belongs between those two calls. It must also sit at the same position as its read in
	 * decode.
	 */
	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();		
		enc.encodeOctetString(this.username);
		enc.encodeInteger(this.type);
		enc.encodeOctetString(this.nick);		
		enc.encodeInteger(this.sex);	
		enc.encodeInteger(this.inviteuid);
		enc.encodeOctetString(this.imei);		
		enc.encodeOctetString(this.sdkver);		
		enc.encodeInteger(this.phoneos);	
		enc.encodeOctetString(this.phonebrand);
		enc.encodeInteger(this.appver);
		enc.end(index);
	}
	
	public void dump(PrintStream s) {
		dump(s, 0);
	}
	
	/**
	 * type, sex, inviteuid, phoneos and appver must be non-null, or this throws
	 * NullPointerException. The byte fields are printed through ByteFormat rather than as raw
	 * bytes.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        // The header carries no leading spaces because a nesting caller has already printed them.
        // Every field line is indented by indent+2, and all but appver end with a comma.
        s.println("{ -- SEQUENCE --");      
    
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("username = ");
        s.print(ByteFormat.format(this.username));
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("type = ");
        s.print(this.type.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("nick = ");
        s.print(ByteFormat.format(this.nick));
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("sex = ");
        s.print(this.sex.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("inviteuid = ");
        s.print(this.inviteuid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("imei = ");
        s.print(ByteFormat.format(this.imei));
        s.println(',');        
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("sdkver = ");
        s.print(ByteFormat.format(this.sdkver));
        s.println(',');          
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("phoneos = ");
        s.print(this.phoneos.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("phonebrand = ");
        s.print(ByteFormat.format(this.phonebrand));
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("appver = ");
        s.print(this.appver.toString());
        s.println();

        // The brace is printed at the caller's indent with no newline after it. With indent 4,
        // fields start at column 6 and the brace at column 4.
        for (i=0; i<indent; i++) s.print(' ');
        s.print('}');
    }
		
	/**
	 * dump writes into a memory buffer, and close flushes the PrintStream before the bytes are
	 * read back as a platform-default string.
	 */
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream s = new PrintStream(baos);
        dump(s);
        s.close();
        return baos.toString();
    }

}

/*
 * Holds a reply of integer code, byte string, an integer uid and a nested Property, coded as one
 * ASN sequence. read and write handle the four fields in the same order, passing the nested
 * Property to its own decode and encode. dump prints each field on an indented line and nests the
 * Property's text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PropertyQueryReply {
	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger uid;
	/**
	 * Created up front so read can decode into it and write and dump can use it without a check.
	 */
	public Property property = new Property();
	
  public PropertyQueryReply() {
  }
  
  public void read(AsnDecoder iarchive) throws AsnException {
    // The handle from beginSequence goes back to endSequence so the Property's data closes inside
    // this sequence.
    int i = iarchive.beginSequence();
    retcode = iarchive.readInteger();
    retmsg = iarchive.readBytes();
    // uid comes after retmsg and before the Property; write keeps that order so the fields read
    // back in place.
    uid = iarchive.readInteger();
    property.decode(iarchive);
    iarchive.endSequence(i);
  }
  
  public void write(AsnEncoder oarchive) throws AsnException {
    int i = oarchive.beginSequence();
    oarchive.writeInteger(retcode);
    oarchive.writeBytes(retmsg); 
    oarchive.writeInteger(uid); 
    property.encode(oarchive); 
    oarchive.endSequence(i);
  }
  
  public void dump(PrintStream ps) {
    dump(ps, 0);
  }
  
  /**
   * Each field line but the last ends in a comma; the Property prints at indent + 2 and then the
   * line ends.
   */
  public void dump(PrintStream ps, int indent) {
    ps.println("{ -- SEQUENCE --");
    
    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("retcode = ");
    ps.print(retcode.toString());
    ps.println(',');
    
    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("retmsg = ");
    ps.print(ByteFormat.format(retmsg));
    ps.println(',');
    
    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("uid = ");
    ps.print(uid.toString());
    ps.println(',');
    
    for (int i = 0; i < indent + 2; i++) {
      ps.print(' ');
    }
    ps.print("property = ");
    property.printIndented(ps, indent + 2);
    ps.println();
    
    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
    return;
  }
  
  @Override
  public String toString() {
    // Closing the stream flushes dump's output before the buffer becomes text.
    ByteArrayOutputStream ba = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(ba);
    dump(ps);
    ps.close();
    return ba.toString();
  }
}

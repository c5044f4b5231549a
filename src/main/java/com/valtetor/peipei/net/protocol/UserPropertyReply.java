/*
 * Carries a reply of integer code, byte string, integer uid and a nested Property named
 * userProperty, coded as one ASN sequence. read and write treat the four fields in the same order,
 * passing the nested value to its own decode and encode. dump prints the fields as an indented
 * block with the Property's text nested inside, and toString returns that block.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserPropertyReply {
	
	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger uid;
	/**
	 * Created up front so read can decode into it and write and dump have an object to use.
	 */
	public Property userProperty = new Property();
	
  public UserPropertyReply() {
  }
  
  public void read(AsnDecoder iarchive) throws AsnException {
    // The handle from beginSequence goes back to endSequence so the nested Property closes inside
    // this sequence.
    int i = iarchive.beginSequence();
    retcode = iarchive.readInteger();
    retmsg = iarchive.readBytes();
    // uid is read between retmsg and the Property, the same spot where write places it.
    uid = iarchive.readInteger();
    userProperty.decode(iarchive);
    iarchive.endSequence(i);
  }
  
  public void write(AsnEncoder oarchive) throws AsnException {
    int i = oarchive.beginSequence();
    oarchive.writeInteger(retcode);
    oarchive.writeBytes(retmsg); 
    oarchive.writeInteger(uid); 
    userProperty.encode(oarchive); 
    oarchive.endSequence(i);
  }
  
  public void dump(PrintStream ps) {
    dump(ps, 0);
  }
  
  /**
   * All field lines but the last end in a comma; userProperty prints at indent + 2, and the
   * closing brace has no newline after it.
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
    ps.print("userproperty = ");
    userProperty.printIndented(ps, indent + 2);
    ps.println();
    
    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
    return;
  }
  
  @Override
  public String toString() {
    // Closing the stream flushes dump's output before the buffer becomes the returned text.
    ByteArrayOutputStream ba = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(ba);
    dump(ps);
    ps.close();
    return ba.toString();
  }
}

/*
 * Carries a reply of integer code, byte string, integer uid and nested Property in one ASN
 * sequence. read and write share that field order, with the Property coding itself through decode
 * and encode. dump shows the fields as an indented block and toString returns it as a string.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PropertyReply  {
	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger uid;
	/**
	 * Built at construction so decode always has a Property to fill in.
	 */
	public Property property = new Property();
	
  public PropertyReply() {
  }
  
  public void read(AsnDecoder iarchive) throws AsnException {
    // beginSequence's handle is passed to endSequence so the four fields form one closed sequence.
    int i = iarchive.beginSequence();
    retcode = iarchive.readInteger();
    retmsg = iarchive.readBytes();
    uid = iarchive.readInteger();
    property.decode(iarchive);
    iarchive.endSequence(i);
  }
  
  /**
   * Fields go out in the order read expects them: code, message, uid, then the Property.
   */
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
   * With indent 0, field lines start two spaces in and the Property is handed indent 2; no newline
   * follows the final brace.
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
    // The PrintStream is closed to flush everything dump wrote before it is read back.
    ByteArrayOutputStream ba = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(ba);
    dump(ps);
    ps.close();
    return ba.toString();
  }
}

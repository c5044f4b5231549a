/*
 * Encodes and decodes a reply of integer code, byte string and nested FingerGuessing value as one
 * ASN sequence. read and write share one field order, delegating the inner value to its decode and
 * encode. dump writes an indented text form that toString returns as a string.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class FingerGuessReply {
	public BigInteger retcode;
	public byte[] retmsg;
	/**
	 * Made at once so read can decode into it rather than needing a new object.
	 */
	public FingerGuessing fingerGuessing = new FingerGuessing();
	
  public FingerGuessReply() {
  }
  
  public void read(AsnDecoder iarchive) throws AsnException {
    // The handle from beginSequence goes to endSequence so all three fields, the nested value's
    // included, sit inside one sequence.
    int i = iarchive.beginSequence();
    retcode = iarchive.readInteger();
    retmsg = iarchive.readBytes();
    fingerGuessing.decode(iarchive);
    iarchive.endSequence(i);
  }
  
  public void write(AsnEncoder oarchive) throws AsnException {
    int i = oarchive.beginSequence();
    oarchive.writeInteger(retcode);
    oarchive.writeBytes(retmsg); 
    fingerGuessing.encode(oarchive); 
    oarchive.endSequence(i);
  }
  
  public void dump(PrintStream ps) {
    dump(ps, 0);
  }
  
  /**
   * A comma ends every field line except the last, and the nested value prints at indent + 2.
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
    ps.print("fingerguessing = ");
    fingerGuessing.printIndented(ps, indent + 2);
    ps.println();
    
    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
    return;
  }
  
  @Override
  public String toString() {
    // The stream is closed to flush output into the buffer before conversion.
    ByteArrayOutputStream ba = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(ba);
    dump(ps);
    ps.close();
    return ba.toString();
  }
}

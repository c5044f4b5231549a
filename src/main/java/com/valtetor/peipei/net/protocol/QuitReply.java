/*
 * Holds a reply of integer code, byte string and a second integer, quitUid, as one ASN sequence.
 * read and write cover the three integers and bytes in one shared order, and dump and toString
 * render them as indented text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class QuitReply {
	public BigInteger retcode;
	public byte[] retmsg;
	public BigInteger quitUid;
	
  public QuitReply() {
  }
  
  public void read(AsnDecoder iarchive) throws AsnException {
    // The handle from beginSequence is given to endSequence so the three fields stay inside one
    // sequence.
    int i = iarchive.beginSequence();
    retcode = iarchive.readInteger();
    retmsg = iarchive.readBytes();
    // quitUid is read last, matching where write places it.
    quitUid = iarchive.readInteger();
    iarchive.endSequence(i);
  }
  
  public void write(AsnEncoder oarchive) throws AsnException {
    int i = oarchive.beginSequence();
    oarchive.writeInteger(retcode);
    oarchive.writeBytes(retmsg); 
    oarchive.writeInteger(quitUid); 
    oarchive.endSequence(i);
  }
  
  public void dump(PrintStream ps) {
    dump(ps, 0);
  }
  
  /**
   * retcode and retmsg lines end with a comma because quitUid follows; the quitUid line ends
   * plainly.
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
    ps.print("quituid = ");
    ps.print(quitUid.toString());
    ps.println();
    
    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
    return;
  }
  
  @Override
  public String toString() {
    // close flushes the stream so the buffer holds dump's full output.
    ByteArrayOutputStream ba = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(ba);
    dump(ps);
    ps.close();
    return ba.toString();
  }
}

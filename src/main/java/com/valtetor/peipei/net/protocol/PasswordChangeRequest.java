/*
 * Carries an integer and two byte strings as one ASN sequence, with the same field layout and
 * order as PasswordChange. decode reads and encode writes uid, oldPwdVerifyStr and newPwdVerifyStr
 * in turn, and dump and toString show them as text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class PasswordChangeRequest {
  
  public java.math.BigInteger uid;
  public byte[] oldPwdVerifyStr;
  public byte[] newPwdVerifyStr;
  
  public PasswordChangeRequest() {}
  
  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
    // The returned length is passed to endSequence after the three reads, which must stay in the
    // order that encode writes them.
    int fulllen = decoder.beginSequence();
    
    uid = decoder.readInteger();    
    oldPwdVerifyStr = decoder.readBytes();    
    newPwdVerifyStr = decoder.readBytes();

    decoder.endSequence(fulllen);
  }

  public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
    int fulllen = encoder.beginSequence();
    
    encoder.writeInteger(uid);
    encoder.writeBytes(oldPwdVerifyStr);
    encoder.writeBytes(newPwdVerifyStr);

    encoder.endSequence(fulllen);
  }

  public void dump(PrintStream out)
  {
    dump(out, 0);
  }

  /**
   * At level 0 the three field lines are indented two spaces and the brace sits in column 0. uid
   * must be non-null.
   */
  public void dump(PrintStream out, int level)
  {
    out.println("{ -- SEQUENCE --");
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("uid = ");
    out.print(uid.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("oldpwdverifystr = ");
    out.print(com.asn.util.ByteFormat.toText(oldPwdVerifyStr));
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("newpwdverifystr = ");
    out.print(com.asn.util.ByteFormat.toText(newPwdVerifyStr));
    out.println();
    for (int i = 0; i<level; i++) out.print(' ');
    out.print('}');
  }

  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

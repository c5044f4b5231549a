/*
 * Holds an integer and two byte strings as one ASN sequence. decode and encode handle uid first,
 * then oldPwdVerifyStr, then newPwdVerifyStr, and dump and toString print all three as text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class PasswordChange {
  
  public java.math.BigInteger uid;
  public byte[] oldPwdVerifyStr;
  public byte[] newPwdVerifyStr;
  
  public PasswordChange() {}
  
  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
  
    int fulllen = decoder.beginSequence();
    
    uid = decoder.readInteger();
    
    // The two byte-string fields share a type, so only their position tells the old value from the
    // new one.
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
   * Both byte fields are printed in full through ByteFormat.toText. uid must be non-null because
   * its toString is called.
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

  /**
   * The returned text ends at the closing brace, with no trailing newline.
   */
  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

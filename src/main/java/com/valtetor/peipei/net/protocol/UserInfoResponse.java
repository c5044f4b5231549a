/*
 * Wraps a return code and message around a nested UserInfo and converts the reply to and from a
 * SEQUENCE via AsnDecoder and AsnEncoder. UserInfo encodes and decodes itself on the same coder
 * inside this sequence, after retmsg, and dump hands it the field indent so its text nests under
 * the userinfo label.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserInfoResponse {

  public BigInteger retcode;
  public byte[] retmsg;
  public UserInfo userinfo;

  /**
   * userinfo is created here because read decodes into the existing object; without it, read,
   * write and dump would throw.
   */
  public UserInfoResponse()
  {
    userinfo = new UserInfo();
  }

  public void read(AsnDecoder ainput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = ainput.beginSequence();
    retcode = ainput.readInteger();
    retmsg = ainput.readOctetString();
    userinfo.decode(ainput);
    ainput.endSequence(__tlvLen);
  }

  public void write(AsnEncoder aoutput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = aoutput.beginSequence();
    aoutput.writeInteger(retcode);
    aoutput.writeOctetString(retmsg);
    userinfo.encode(aoutput);
    aoutput.endSequence(__tlvLen);
  }

  public void dump(PrintStream ps)
  {
    dump(ps, 0);
  }

  public void dump(PrintStream ps, int level)
  {
    ps.println("{ -- SEQUENCE --");
    for (int i = 0; i < level + 2; i++)
      ps.print(' ');
    ps.print("retcode = ");
    ps.print(retcode.toString());
    ps.println(',');
    for (int i = 0; i < level + 2; i++)
      ps.print(' ');
    ps.print("retmsg = ");
    ps.print(ByteFormat.format(retmsg));
    ps.println(',');
    for (int i = 0; i < level + 2; i++)
      ps.print(' ');
    ps.print("userinfo = ");
    // level + 2 matches the indent of the surrounding field lines.
    userinfo.dump(ps, level + 2);
    ps.println();
    for (int i = 0; i < level; i++)
      ps.print(' ');
    ps.print('}');
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    // The PrintStream is closed first so its output is flushed into the buffer.
    return bo.toString();
  }
}

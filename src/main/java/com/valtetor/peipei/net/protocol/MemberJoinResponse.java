/*
 * Carries a four-field reply, a return code and message plus a memberid and a jointime, and
 * converts it between object form and a SEQUENCE via AsnDecoder and AsnEncoder. read and write
 * share one field order that both must keep, and dump renders the text that toString returns.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class MemberJoinResponse {

  public BigInteger retcode;
  public byte[] retmsg;
  public BigInteger memberid;
  public BigInteger jointime;

  /**
   * Reads the four fields in wire order; any mismatch with write breaks round trips.
   */
  public void read(AsnDecoder ainput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = ainput.beginSequence();
    retcode = ainput.readInteger();
    retmsg = ainput.readOctetString();
    memberid = ainput.readInteger();
    jointime = ainput.readInteger();
    ainput.endSequence(__tlvLen);
  }

  public void write(AsnEncoder aoutput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = aoutput.beginSequence();
    aoutput.writeInteger(retcode);
    aoutput.writeOctetString(retmsg);
    aoutput.writeInteger(memberid);
    aoutput.writeInteger(jointime);
    aoutput.endSequence(__tlvLen);
  }

  public void dump(PrintStream ps)
  {
    dump(ps, 0);
  }

  /**
   * All four values are printed. The three BigInteger fields must be non-null, since toString() is
   * called on each, while retmsg goes through ByteFormat.format.
   */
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
    ps.print("memberid = ");
    ps.print(memberid.toString());
    ps.println(',');
    for (int i = 0; i < level + 2; i++)
      ps.print(' ');
    ps.print("jointime = ");
    ps.print(jointime.toString());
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
    // The PrintStream was closed above, which flushes it before the bytes are read.
    return bo.toString();
  }
}

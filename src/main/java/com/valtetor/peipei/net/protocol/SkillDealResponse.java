/*
 * Wraps a return code and message around a nested SkillDealInfo and converts the reply to and from
 * a SEQUENCE via AsnDecoder and AsnEncoder. The nested value reads and writes itself through
 * readFrom and writeTo on the same coder, inside the outer sequence, so its position after retmsg
 * must match on both sides.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SkillDealResponse {

  public BigInteger retcode;
  public byte[] retmsg;
  public SkillDealInfo skilldeal;

  /**
   * skilldeal exists from construction because read fills it in place instead of replacing it.
   */
  public SkillDealResponse()
  {
    skilldeal = new SkillDealInfo();
  }

  public void read(AsnDecoder ainput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = ainput.beginSequence();
    retcode = ainput.readInteger();
    retmsg = ainput.readOctetString();
    skilldeal.readFrom(ainput);
    ainput.endSequence(__tlvLen);
  }

  public void write(AsnEncoder aoutput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = aoutput.beginSequence();
    aoutput.writeInteger(retcode);
    aoutput.writeOctetString(retmsg);
    skilldeal.writeTo(aoutput);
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
    ps.print("skilldeal = ");
    // Gives the nested dump the field indent, level + 2, so deeper levels keep stepping right.
    skilldeal.dump(ps, level + 2);
    ps.println();
    for (int i = 0; i < level; i++)
      ps.print(' ');
    // No newline follows the brace; the caller decides what comes next.
    ps.print('}');
  }

  @Override
  public String toString()
  {
    ByteArrayOutputStream bo = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(bo);
    dump(ps);
    ps.close();
    return bo.toString();
  }
}

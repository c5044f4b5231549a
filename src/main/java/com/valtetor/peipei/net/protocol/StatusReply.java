/*
 * Reads and writes a return code plus message as a two-field SEQUENCE with AsnDecoder and
 * AsnEncoder, and prints them in the same brace-and-indent layout the other replies use. read and
 * write keep matching order, and toString returns the dump text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class StatusReply {

  public BigInteger retcode;
  public byte[] retmsg;

  public void read(AsnDecoder ainput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = ainput.beginSequence();
    retcode = ainput.readInteger();
    retmsg = ainput.readOctetString();
    ainput.endSequence(__tlvLen);
  }

  /**
   * Writes retcode before retmsg, the order read expects, inside one sequence opened and closed on
   * the same encoder.
   */
  public void write(AsnEncoder aoutput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = aoutput.beginSequence();
    aoutput.writeInteger(retcode);
    aoutput.writeOctetString(retmsg);
    aoutput.endSequence(__tlvLen);
  }

  public void dump(PrintStream ps)
  {
    dump(ps, 0);
  }

  /**
   * Level 0 yields a header line, two field lines indented by two spaces, and "}" in column 0 with
   * no newline after it.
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
    return bo.toString();
  }
}

/*
 * Wraps a return code, message and uid around a nested Property, and converts the whole reply to
 * and from a SEQUENCE through AsnDecoder and AsnEncoder. The nested value is handled by calling
 * Property's own encode and decode on the same coder, so its fields sit inside the outer sequence,
 * after uid.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PropertyResponse {

  public BigInteger retcode;
  public byte[] retmsg;
  public BigInteger uid;
  public Property property;

  /**
   * property is created up front because read decodes into the existing object rather than
   * assigning a new one; setting it to null would make read, write and dump throw.
   */
  public PropertyResponse()
  {
    property = new Property();
  }

  public void read(AsnDecoder ainput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = ainput.beginSequence();
    retcode = ainput.readInteger();
    retmsg = ainput.readOctetString();
    uid = ainput.readInteger();
    // Must come after uid and before endSequence to match the order in write.
    property.decode(ainput);
    ainput.endSequence(__tlvLen);
  }

  public void write(AsnEncoder aoutput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = aoutput.beginSequence();
    aoutput.writeInteger(retcode);
    aoutput.writeOctetString(retmsg);
    aoutput.writeInteger(uid);
    property.encode(aoutput);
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
    ps.print("uid = ");
    ps.print(uid.toString());
    ps.println(',');
    for (int i = 0; i < level + 2; i++)
      ps.print(' ');
    ps.print("property = ");
    // Hands the nested value the same indent as these field lines, level + 2.
    property.printIndented(ps, level + 2);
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

/*
 * Holds a six-field reply record, moves it to and from a SEQUENCE through AsnDecoder and
 * AsnEncoder, and renders it as indented text. read and write walk the fields in one fixed order,
 * so a field added or moved must change both methods together or encoded data no longer
 * round-trips; toString reuses dump.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AccountInfoResponse {

  public BigInteger retcode;
  public byte[] retmsg;
  public BigInteger uid;
  public byte auth[];
  public byte username[];
  public byte nick[];

  /**
   * The order retcode, retmsg, uid, auth, username, nick is the wire layout and must match write
   * field for field.
   */
  public void read(AsnDecoder ainput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = ainput.beginSequence();
    retcode = ainput.readInteger();
    retmsg = ainput.readOctetString();
    uid = ainput.readInteger();
    auth = ainput.readOctetString();
    username = ainput.readOctetString();
    nick = ainput.readOctetString();
    ainput.endSequence(__tlvLen);
  }

  public void write(AsnEncoder aoutput)
      throws AsnException {
    // SEQUENCE header; closed after the last field
    int __tlvLen = aoutput.beginSequence();
    aoutput.writeInteger(retcode);
    aoutput.writeOctetString(retmsg);
    aoutput.writeInteger(uid);
    aoutput.writeOctetString(auth);
    aoutput.writeOctetString(username);
    aoutput.writeOctetString(nick);
    aoutput.endSequence(__tlvLen);
  }

  public void dump(PrintStream ps)
  {
    dump(ps, 0);
  }

  /**
   * Fields get level + 2 spaces and the closing brace gets level spaces, while the first line has
   * none so it can follow a caller's "name = " text. With level 0, fields start in column 2 and
   * "}" sits in column 0. retcode and uid must be non-null, since toString() is called on them.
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
    ps.print("uid = ");
    ps.print(uid.toString());
    ps.println(',');
    for (int i = 0; i < level + 2; i++)
      ps.print(' ');
    ps.print("auth = ");
    ps.print(ByteFormat.format(auth));
    ps.println(',');
    for (int i = 0; i < level + 2; i++)
      ps.print(' ');
    ps.print("username = ");
    ps.print(ByteFormat.format(username));
    ps.println(',');
    for (int i = 0; i < level + 2; i++)
      ps.print(' ');
    ps.print("nick = ");
    ps.print(ByteFormat.format(nick));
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
    // Decodes the buffered bytes with the platform default charset.
    return bo.toString();
  }
}

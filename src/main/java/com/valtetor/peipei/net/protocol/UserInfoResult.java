/*
 * Holds a return code, a message, a uid, an auth byte string and a nested UserInfo, and converts
 * them as one ASN sequence. readFields and writeFields walk the five fields in the same order and
 * hand the nested record to UserInfo's own decode and encode. printIndented renders everything,
 * passing the nested record to UserInfo.dump, and toString captures that text.
 */
package com.valtetor.peipei.net.protocol;

public class UserInfoResult {
  public java.math.BigInteger retCode;
  public byte[] retMsg;
  public java.math.BigInteger uid;
  public byte[] auth;
  public UserInfo userInfo;

  {
    // Created at construction because readFields decodes into this instance instead of assigning a
    // new one; a second readFields call overwrites its contents.
    userInfo = new UserInfo();
  }

  public void readFields(com.asn.codec.AsnDecoder rdata)
    throws com.asn.codec.AsnException
  {
    int tmp_query = rdata.beginSequence();

    retCode = rdata.readInteger();
    retMsg = rdata.readBytes();
    uid = rdata.readInteger();
    auth = rdata.readBytes();
    // The nested record is decoded last, inside this sequence, so endSequence is called only after
    // UserInfo has consumed its part.
    userInfo.decode(rdata);

    rdata.endSequence(tmp_query);
  }

  public void writeFields(com.asn.codec.AsnEncoder wdata)
    throws com.asn.codec.AsnException
  {
    int last_pos = wdata.beginSequence();
    wdata.writeInteger(retCode);
    wdata.writeBytes(retMsg);
    wdata.writeInteger(uid);
    wdata.writeBytes(auth);
    // Encoding order matches readFields: uid and auth come before the nested record.
    userInfo.encode(wdata);
    wdata.endSequence(last_pos);
  }

  public void print(java.io.PrintStream ps) {
    printIndented(ps, 0);
  }

  public void printIndented(java.io.PrintStream ps, int indent) {
    int i;
    ps.println("{ -- SEQUENCE --");
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("retcode = ");
      ps.print(retCode.toString());
    ps.println(',');
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("retmsg = ");
      ps.print(com.asn.util.ByteFormat.format(retMsg));
    ps.println(',');
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("uid = ");
      ps.print(uid.toString());
    ps.println(',');
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("auth = ");
      ps.print(com.asn.util.ByteFormat.format(auth));
    ps.println(',');
    for(i=0;i<indent + 2;++i) ps.print(' ');
    ps.print("userinfo = ");
      // The nested dump receives indent + 2 so its layout nests under this field, and it starts on
      // the same line as 'userinfo = '.
      userInfo.dump(ps,indent + 2);
    ps.println();
    for(i=0;i<indent;++i) ps.print(' ');
    ps.print('}');
  }

  @Override
  public String toString()
  {
    java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream();
    java.io.PrintStream ps = new java.io.PrintStream(baos);
    print(ps);
    ps.close();
    return baos.toString();
  }

}

/*
 * Holds four integers that travel as one ASN sequence. decode reads them and encode writes them in
 * the same fixed order, while dump and toString print them as text. Because all four share a type,
 * the field order in decode and encode is the only thing tying each value to its field.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class CommentRef {
  
  public java.math.BigInteger uid;
  public java.math.BigInteger topicUid;
  public java.math.BigInteger topicId;
  public java.math.BigInteger commentId;
  
  public CommentRef() {}
  
  public void decode(com.asn.codec.AsnDecoder decoder) throws com.asn.codec.AsnException {
  
    int fulllen = decoder.beginSequence();
    
    uid = decoder.readInteger();
    
    topicUid = decoder.readInteger();
    
    // All four reads are integers, so reordering them here would not be caught by type; it would
    // silently shift values between fields.
    topicId = decoder.readInteger();
    
    commentId = decoder.readInteger();

    decoder.endSequence(fulllen);
  }

  public void encode(com.asn.codec.AsnEncoder encoder) throws com.asn.codec.AsnException {
    int fulllen = encoder.beginSequence();
    
    encoder.writeInteger(uid);
    
    encoder.writeInteger(topicUid);

    encoder.writeInteger(topicId);

    encoder.writeInteger(commentId);

    encoder.endSequence(fulllen);
  }

  public void dump(PrintStream out)
  {
    dump(out, 0);
  }

  /**
   * Each field line ends with a comma except the last, which ends with a bare newline before the
   * closing brace.
   */
  public void dump(PrintStream out, int level)
  {
    out.println("{ -- SEQUENCE --");
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("uid = ");
    out.print(uid.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("topicuid = ");
    out.print(topicUid.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("topicid = ");
    out.print(topicId.toString());
    out.println(',');
    for(int i=0; i<level+2; i++)  out.print(' ');
    out.print("commentid = ");
    out.print(commentId.toString());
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

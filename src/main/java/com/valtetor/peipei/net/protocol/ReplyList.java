/*
 * Keeps a list of ListEntry values as an ASN sequence-of, using Vector for storage. read appends
 * one decoded entry per element until the sequence ends, write emits the entries in list order,
 * and dump prints them comma-separated inside braces.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

public class ReplyList extends Vector {
	
  /**
   * read appends to any entries already present; it does not clear the list first.
   */
  public void read(AsnDecoder iarchive) throws AsnException {
    int i = iarchive.beginSequenceOf();
    // endSequence serves as the loop test here: each pass decodes one entry until it reports the
    // sequence is finished.
    while (!iarchive.endSequence(i) ) {
      ListEntry entry = new ListEntry();
      entry.read(iarchive);
      this.addElement(entry);
    }
  }
  
  /**
   * Every element must be a ListEntry, or the cast below throws ClassCastException partway through
   * writing.
   */
  public void write(AsnEncoder oarchive) throws AsnException {
    int i = oarchive.beginSequenceOf();
    Enumeration enu = this.elements();
    while (enu.hasMoreElements()) {
      ((ListEntry)enu.nextElement()).write(oarchive);
    }
    oarchive.endSequence(i);
  }
  
  public void dump(PrintStream ps) {
    dump(ps, 0);
  }
  
  /**
   * For two entries the output is the opening line, entry one then a comma line, entry two then a
   * newline, then the brace; an empty list prints only the opening line and the brace.
   */
  public void dump(PrintStream ps, int indent) {
    ps.println("{ -- SEQUENCE OF --");
    
    Enumeration enu = this.elements();
    boolean first = true;
    while (enu.hasMoreElements() ) {
      if (!first) {
        ps.println(',');
      }
      for (int i = 0; i < indent + 2; i++) {
        ps.print(' ');
      }
      ListEntry me = (ListEntry)enu.nextElement();
      me.dump(ps, indent + 2);
      // Only the last entry ends its line here; earlier ones get their comma and newline at the
      // top of the next pass.
      if (!enu.hasMoreElements()) {
        ps.println();
        first = false;
      } else {
        first = false;
      }
    }
    for (int i = 0; i < indent; i++) {
      ps.print(' ');
    }
    ps.print('}');
    return;
  }
  
  @Override
  public String toString() {
    // Closing the PrintStream flushes dump's text into the buffer.
    ByteArrayOutputStream ba = new ByteArrayOutputStream();
    PrintStream ps = new PrintStream(ba);
    dump(ps);
    ps.close();
    return ba.toString();
  }
}

/*
 * Keeps an ordered list of CommentInfo values and moves it through the codec as a sequence-of.
 * Each element is handled by its own readFrom, writeTo and printIndented. Element order on the
 * wire follows the order of the vector.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public class RecordList extends Vector<CommentInfo>  {

	/**
	 * Elements are appended to whatever the list already holds, so decoding into a non-empty list
	 * keeps the old entries. The loop stops once end(index) reports true; an empty sequence-of
	 * adds nothing.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequenceOf();
		while (!dec.end(index)) {
			CommentInfo e = new CommentInfo();
			e.readFrom(dec);
			addElement(e);
		} 
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequenceOf();
		for (Enumeration<CommentInfo> e = elements(); e.hasMoreElements();) {
            CommentInfo obj = e.nextElement();
            obj.writeTo(enc);
        }
		enc.end(index);
	}	

	public void dump(PrintStream s) {
		dump(s, 0);
	}

	/**
	 * The comma for an element is printed just before the next one, so the last element ends with
	 * a plain newline instead. With two elements the output is the header, element one plus ",",
	 * element two, then the brace. An empty list prints the header followed directly by the brace
	 * at indent spaces.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;
        s.println("{ -- SEQUENCE OF --");
        boolean first = true;
        Enumeration<CommentInfo> e = this.elements();
        while (e.hasMoreElements()) {
            CommentInfo obj = e.nextElement();
            if (!first)
                s.println(',');
            else
                first = false;
            for (i=0; i<indent+2; i++) s.print(' ');
            obj.printIndented(s, indent + 2);
        	if(!e.hasMoreElements()){
        		s.println();
        	}
        	first = false;
        }
        for (i=0; i<indent; i++) s.print(' ');
        s.print('}');
    }

	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream s = new PrintStream(baos);
        dump(s);
        s.close();
        return baos.toString();
    }
}

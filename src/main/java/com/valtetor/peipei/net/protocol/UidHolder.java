/*
 * Wraps a single uid as a one-element codec sequence, with dump and toString giving a printable
 * form.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public class UidHolder {
	
	public BigInteger uid;
	
	/**
	 * Even with one field, the value sits inside a sequence, so beginSequence and end must bracket
	 * the read just as encode brackets the write.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();
		this.uid = dec.decodeInteger();
		dec.end(index);
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.uid);
		enc.end(index);
	}

	public void dump(PrintStream s) {
		dump(s, 0);
	}

	/**
	 * With indent 0 the output is the header line, then "  uid = " and the number, then "}" with
	 * no trailing newline. A null uid throws NullPointerException.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        s.println("{ -- SEQUENCE --");                   
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("uid = ");
        s.print(this.uid.toString());
        s.println();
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

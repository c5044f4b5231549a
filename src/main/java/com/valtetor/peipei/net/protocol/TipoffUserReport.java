/*
 * Carries actuid, tipoffuid and reasonid as integers plus a reasonother octet string, encoded and
 * decoded as one sequence in that order. dump renders the four fields as an indented tree, and
 * toString returns the rendering.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class TipoffUserReport {

	public BigInteger actuid;
	public BigInteger tipoffuid;
	public BigInteger reasonid;
	public byte[] reasonother;


	/**
	 * Reads three integers and then the octet string, replacing the current field values. The read
	 * order must match encode because fields are matched by position.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();
		this.actuid = dec.decodeInteger();
		this.tipoffuid = dec.decodeInteger();
		this.reasonid = dec.decodeInteger();
		this.reasonother = dec.decodeOctetString();
		dec.end(index);
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.actuid);
		enc.encodeInteger(this.tipoffuid);
		enc.encodeInteger(this.reasonid);
		enc.encodeOctetString(this.reasonother);
		enc.end(index);
	}

	public void dump(PrintStream s) {
		dump(s, 0);
	}

	/**
	 * Field lines sit at indent+2, with commas after all but reasonother, which is printed via
	 * ByteFormat. The brace is at indent with no newline, and a null integer field throws
	 * NullPointerException.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        s.println("{ -- SEQUENCE --");      

        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("actuid = ");
        s.print(this.actuid.toString());
        s.println(',');        
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("tipoffuid = ");
        s.print(this.tipoffuid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("reasonid = ");
        s.print(this.reasonid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("reasonother = ");
        s.print(ByteFormat.format(this.reasonother));
        s.println();

        for (i=0; i<indent; i++) s.print(' ');
        s.print('}');
    }
		
	/**
	 * Renders through dump into a byte buffer, closing the stream to flush it before building the
	 * String.
	 */
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream s = new PrintStream(baos);
        dump(s);
        s.close();
        return baos.toString();
    }

}

/*
 * Pairs a user id with a device IMEI as a two-field codec sequence: an integer followed by an
 * octet string. decode and encode handle the fields in that order, so the two methods must stay in
 * step. dump prints the pair as an indented tree, and toString returns that tree as a string.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class ImeiRecord {
	
	public BigInteger uid;
		
	public byte[] imei;

	/**
	 * Overwrites both fields from the next sequence. The integer must be read before the octet
	 * string because encode lays them out in that order.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();
		this.uid = dec.decodeInteger();
		this.imei = dec.decodeOctetString();
		dec.end(index);
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.uid);
		enc.encodeOctetString(this.imei);
		enc.end(index);
	}
	
	public void dump(PrintStream s) {
		dump(s, 0);
	}
	
	/**
	 * uid must be non-null. imei goes through ByteFormat rather than being printed as raw
	 * bytes.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        // Only the header is left unindented, since a nesting caller has already placed it. The
        // closing brace goes at indent spaces with no newline after it.
        s.println("{ -- SEQUENCE --");      
    
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("uid = ");
        s.print(this.uid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("imei = ");
        s.print(ByteFormat.format(this.imei));
        s.println();

        for (i=0; i<indent; i++) s.print(' ');
        s.print('}');
    }
		
	/**
	 * Captures dump output in a byte buffer, closing the stream to flush it before converting the
	 * bytes with the platform default charset.
	 */
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream s = new PrintStream(baos);
        dump(s);
        s.close();
        return baos.toString();
    }
}

/*
 * Serializes a report of six integers followed by the reasonother octet string as one codec
 * sequence. decode and encode agree on the order actuid, tipoffuid, tipofftopicid,
 * tipoffcommentid, tipoffreplyid, reasonid, reasonother. Because the first six are all integers, a
 * misordered read or write would still go through while shifting values into the wrong fields.
 * dump prints the same fields as an indented tree, and toString returns it as a string.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class TipoffReport {
	
	public BigInteger actuid;
	
	public BigInteger tipoffuid;
	
	public BigInteger tipofftopicid;
	
	public BigInteger tipoffcommentid;
	
	public BigInteger tipoffreplyid;
	
	public BigInteger reasonid;

	public byte[] reasonother;


	/**
	 * Overwrites all seven fields. The index from beginSequence must be passed to end so the
	 * sequence opened here is the one closed.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();
		this.actuid = dec.decodeInteger();
		this.tipoffuid = dec.decodeInteger();
		this.tipofftopicid = dec.decodeInteger();
		this.tipoffcommentid = dec.decodeInteger();
		this.tipoffreplyid = dec.decodeInteger();
		this.reasonid = dec.decodeInteger();
		this.reasonother = dec.decodeOctetString();
		dec.end(index);
	}

	/**
	 * Writes the ids first and the octet string last. A new field must take the same position
	 * here, in decode and in dump.
	 */
	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.actuid);
		enc.encodeInteger(this.tipoffuid);
		enc.encodeInteger(this.tipofftopicid);
		enc.encodeInteger(this.tipoffcommentid);
		enc.encodeInteger(this.tipoffreplyid);
		enc.encodeInteger(this.reasonid);
		enc.encodeOctetString(this.reasonother);
		enc.end(index);
	}

	public void dump(PrintStream s) {
		dump(s, 0);
	}
	
	/**
	 * Only reasonother goes through ByteFormat. The six integers use toString and throw
	 * NullPointerException if unset. Commas follow every line but the last, and the brace sits at
	 * indent with no newline.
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
        s.print("tipofftopicid = ");
        s.print(this.tipofftopicid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("tipoffcommentid = ");
        s.print(this.tipoffcommentid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("tipoffreplyid = ");
        s.print(this.tipoffreplyid.toString());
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
	 * Captures dump output in an in-memory buffer. Closing the PrintStream flushes it before the
	 * bytes are read back as a platform-default string.
	 */
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream s = new PrintStream(baos);
        dump(s);
        s.close();
        return baos.toString();
    }

}

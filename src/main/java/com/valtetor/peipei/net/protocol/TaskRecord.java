/*
 * Carries a uid and a taskid as a two-integer codec sequence, read and written in that order, with
 * dump and toString producing a readable tree.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

public class TaskRecord {
	
	public BigInteger uid;
	
	public BigInteger taskid;

	/**
	 * Both fields are integers, so reading them in the other order would silently exchange the two
	 * values.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();
		this.uid = dec.decodeInteger();
		this.taskid = dec.decodeInteger();
		dec.end(index);
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.uid);
		enc.encodeInteger(this.taskid);
		enc.end(index);
	}

	public void dump(PrintStream s) {
		dump(s, 0);
	}

	/**
	 * Prints uid with a trailing comma and taskid without one, each at indent+2, then the brace at
	 * indent with no newline. With indent 2, fields start in column 4.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        s.println("{ -- SEQUENCE --");      
    
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("uid = ");
        s.print(this.uid.toString());
        s.println(',');        
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("taskid = ");
        s.print(this.taskid.toString());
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

/*
 * Moves three integer ids, selfuid, redpacketuid and redpacketid, through the codec as one
 * sequence. decode and encode use the same order, and dump and toString give a readable tree of
 * the ids.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

/**
 * 
 * @usage 红包详情
 * 
 */
public class RedPacketRecord2 {
	public BigInteger selfuid;//用户自身的id
	public BigInteger redpacketuid;//红包主人自身的id
	public BigInteger redpacketid;//红包的id
	
	/**
	 * Reads the ids in wire order into the fields, replacing previous values. All three are
	 * integers, so reading them in a different order would put values in the wrong fields.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();
		this.selfuid = dec.decodeInteger();
		this.redpacketuid = dec.decodeInteger();
		this.redpacketid = dec.decodeInteger();
		dec.end(index);
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.selfuid);
		enc.encodeInteger(this.redpacketuid);
		enc.encodeInteger(this.redpacketid);
		enc.end(index);
	}
	
	public void dump(PrintStream s) {
		dump(s, 0);
	}
	
	/**
	 * Fields are indented by indent+2 and separated by commas, with none after redpacketid. The
	 * brace lands at indent with no trailing newline. A null id throws NullPointerException at its
	 * toString call.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        s.println("{ -- SEQUENCE --");      
    
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("selfuid = ");
        s.print(this.selfuid.toString());
        s.println(',');
        
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("redpacketuid = ");
        s.print(this.redpacketuid.toString());
        s.println(',');
        
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("redpacketid = ");
        s.print(this.redpacketid.toString());
        s.println();

        for (i=0; i<indent; i++) s.print(' ');
        s.print('}');
    }
		
	/**
	 * Renders through dump into a memory buffer, closing the PrintStream to flush it before
	 * building the String in the default charset.
	 */
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream s = new PrintStream(baos);
        dump(s);
        s.close();
        return baos.toString();
    }

}

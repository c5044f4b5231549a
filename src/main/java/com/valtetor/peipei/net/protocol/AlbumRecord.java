/*
 * Carries one album entry as a five-field sequence and moves it to and from the wire through the
 * ASN codec. decode reads the fields in exactly the order encode writes them: uid, albumid,
 * isupdatephotototal, lastupdatetime, then albumdesc. Because of this, the two methods must change
 * together or round trips fail. dump prints a readable tree, and toString captures that same
 * output as a string.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

public class AlbumRecord {
	
	public BigInteger uid; //用户ID
	
	public BigInteger albumid;  //相册ID 
	
	public BigInteger isupdatephotototal; //相册的照片总数是否已经更新
	 
	public BigInteger lastupdatetime; //最后更新时间
	
	public byte[] albumdesc; //相册描述

	/**
	 * Opens the sequence, reads four integers and then one octet string, and overwrites any
	 * earlier field values. The index returned by beginSequence must be handed back to end so the
	 * sequence opened here is the one closed.
	 */
	public void decode(AsnDecoder dec) throws AsnException {
		int index = dec.beginSequence();
		this.uid = dec.decodeInteger();
		this.albumid = dec.decodeInteger();
		this.isupdatephotototal = dec.decodeInteger();
		this.lastupdatetime = dec.decodeInteger();
		this.albumdesc = dec.decodeOctetString();
		dec.end(index);
	}

	public void encode(AsnEncoder enc) throws AsnException {
		int index = enc.beginSequence();
		enc.encodeInteger(this.uid);
		enc.encodeInteger(this.albumid);
		enc.encodeInteger(this.isupdatephotototal);
		enc.encodeInteger(this.lastupdatetime);
		enc.encodeOctetString(this.albumdesc);
		enc.end(index);
	}

	public void dump(PrintStream s) {
		dump(s, 0);
	}
	
	/**
	 * The header line gets no leading spaces because a caller nesting this record has already
	 * placed it. Each field goes on its own line at indent+2 spaces, with a comma after all but
	 * albumdesc. A null integer field throws NullPointerException at its toString call.
	 */
	public void dump(PrintStream s, int indent) {
        int  i;

        s.println("{ -- SEQUENCE --");      
    
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("uid = ");
        s.print(this.uid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("albumid = ");
        s.print(this.albumid.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("isupdatephotototal = ");
        s.print(this.isupdatephotototal.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("lastupdatetime = ");
        s.print(this.lastupdatetime.toString());
        s.println(',');
        for (i=0; i<indent+2; i++) s.print(' ');
        s.print("albumdesc = ");
        s.print(ByteFormat.format(this.albumdesc));
        s.println();

        for (i=0; i<indent; i++) s.print(' ');
        s.print('}');
    }
		
	/**
	 * Renders through dump into an in-memory buffer. Closing the PrintStream flushes it, and the
	 * bytes then become a String in the platform default charset.
	 */
	public String toString() {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        PrintStream s = new PrintStream(baos);
        dump(s);
        s.close();
        return baos.toString();
    }

}

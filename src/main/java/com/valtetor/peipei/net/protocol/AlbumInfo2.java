/*
 * Holds one album-list entry: a type, a data blob, a data-info integer, a data id, and extra
 * integer and octet-string fields. read and write handle the same eight fields in the same order
 * inside one sequence, so a value written by write reads back through read. printIndented renders
 * the fields as indented text, and toString returns that rendering.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/*
 相册列表数据的格式
*/

public class AlbumInfo2 {

	/**
	 * All fields are public and start null; nothing is set until read runs or a caller assigns
	 * them.
	 */
	public BigInteger type;
	public byte[] data;
	public BigInteger dataInfo;
	public byte[] dataId;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public byte[] revStr0;
    public byte[] revStr1;
    
    

    public  void read(AsnDecoder istream) throws AsnException
    {
        // The length from beginSequence bounds the eight reads, and checkEnd(len) then confirms
        // that the sequence held nothing more.
        int len = istream.beginSequence();
        
        type = istream.readInteger();
        data = istream.readOctetString();
        dataInfo = istream.readInteger();
        dataId = istream.readOctetString();
        revInt0 = istream.readInteger();
        revInt1 = istream.readInteger();
        revStr0 = istream.readOctetString();
        revStr1 = istream.readOctetString();

        istream.checkEnd(len);
    }
    
    public void write(AsnEncoder ostream) throws AsnException
    {
        // The field order here must mirror read exactly, so adding or moving a field means
        // changing both methods together.
        int len = ostream.beginSequence();
        ostream.writeInteger(type);
        ostream.writeOctetString(data);
        ostream.writeInteger(dataInfo);
        ostream.writeOctetString(dataId);
        ostream.writeInteger(revInt0);
        ostream.writeInteger(revInt1);
        ostream.writeOctetString(revStr0);
        ostream.writeOctetString(revStr1);

        // Closes the sequence opened above, using the marker that beginSequence returned.
        ostream.endSequence(len);
    }

    public void print(PrintStream s) 
    { 
        printIndented(s, 0); 
    }

    /**
     * The BigInteger fields are dereferenced with toString, so they must be set first, while byte
     * arrays go through ByteFormat.format. Each line is indented by indent+2 and all but the last
     * end with a comma; the closing brace returns to indent.
     */
    public void printIndented(PrintStream out, int indent) 
    {
        out.println("{ --" + " SEQUENCE --");
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("type = ");
        out.print(type.toString());
        out.println(',');

        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("data = ");
        out.print(ByteFormat.format(data));
        out.println(',');
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("datainfo = ");
        out.print(dataInfo.toString());
        out.println(',');
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("dataid = ");
        out.print(ByteFormat.format(dataId));
        out.println(',');
        
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("revint0 = ");
        out.print(revInt0.toString());
        out.println(',');
        
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("revint1 = ");
        out.print(revInt1.toString());
        out.println(',');
        
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("revstr0 = ");
        out.print(ByteFormat.format(revStr0));
        out.println(',');
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("revstr1 = ");
        out.print(ByteFormat.format(revStr1));
        out.println();

        for (int i = 0; i < indent; i++) {
            out.print(' ');
        }
        out.print('}');

    }

    @Override
    public String toString() 
    {
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(s);
        print(out);
        out.close();
        return s.toString();
    }

	
}

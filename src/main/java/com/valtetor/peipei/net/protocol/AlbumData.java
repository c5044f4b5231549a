/*
 * Decodes one album record from an ASN.1 decoder and renders it as indented text. read fills the
 * fields in wire order: first the nested album info and photo list, then four integers and four
 * octet strings, and finally it checks that the sequence was fully consumed. printIndented walks
 * the same fields in the same order, and toString captures that output in memory. The class has no
 * encoding path.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/*
 *相册数据
 */

public class AlbumData {

    public AlbumInfo albumInfo;
    public PhotoInfoList PhotoList;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public BigInteger revInt2;
    public BigInteger revInt3;	
    public byte[] revStr0;
    public byte[] revStr1;
    public byte[] revStr2;
    public byte[] revStr3;

    /**
     * Creates both nested objects up front because read decodes into them in place instead of
     * allocating them.
     */
    public AlbumData() 
    {
        albumInfo = new AlbumInfo();
        PhotoList = new PhotoInfoList();
    }


    public void read(AsnDecoder istream) throws AsnException
    {
        // The returned length marks the sequence bounds, and checkEnd(len) uses it at the end to
        // confirm that every field of this sequence was read.
        int len = istream.beginSequence();

        // These reads must stay in this order to match the encoded sequence; swapping two lines
        // would assign the wrong values or fail to decode.
        albumInfo.decode(istream);
        PhotoList.decode(istream);
        revInt0 = istream.readInteger();
        revInt1 = istream.readInteger();
        revInt2 = istream.readInteger();
        revInt3 = istream.readInteger();
        revStr0 = istream.readOctetString();
        revStr1 = istream.readOctetString();
        revStr2 = istream.readOctetString();
        revStr3= istream.readOctetString();

        istream.checkEnd(len);
    }

    public void print(PrintStream s) 
    { 
        printIndented(s, 0); 
    }

    /**
     * Expects read to have run first, because the BigInteger fields start null and are
     * dereferenced here. Each field line gets indent+2 spaces and ends with a comma except the
     * last, and the closing brace goes back to indent.
     */
    public void printIndented(PrintStream out, int indent) 
    {
        out.println("{ --" + " SEQUENCE --");


        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("albuminfo = ");
        albumInfo.printIndented(out, indent+2);
        out.println(',');
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("photolist = ");
        PhotoList.dump(out, indent+2);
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
        out.print("revint2 = ");
        out.print(revInt2.toString());
        out.println(',');
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("revint3 = ");
        out.print(revInt3.toString());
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
        out.println(',');
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("revstr2 = ");
        out.print(ByteFormat.format(revStr2));
        out.println(',');
        
        for (int i = 0; i < (indent+2); i++) {
            out.print(' ');
        }
        out.print("revstr3 = ");
        out.print(ByteFormat.format(revStr3));
        out.println();
        

        for (int i = 0; i < indent; i++) {
            out.print(' ');
        }
        out.print('}');

    }

    @Override
    public String toString() 
    {
        // Prints into an in-memory buffer; closing the PrintStream flushes it before the bytes
        // become a String in the default charset.
        ByteArrayOutputStream s = new ByteArrayOutputStream();
        PrintStream out = new PrintStream(s);
        print(out);
        out.close();
        return s.toString();
    }

}

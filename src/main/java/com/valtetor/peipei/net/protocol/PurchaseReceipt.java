/*
 * Encodes and decodes a six-field record as an ASN.1 sequence: uid and status as integers, three
 * byte arrays, then quantity as an integer. The public fields are written by decode and read by
 * encode, print and toString. Integers and octet strings interleave on the wire, so decode and
 * encode must use the same order. print gives one line per field, and toString captures that
 * output as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.math.BigInteger;

public class PurchaseReceipt {
    public BigInteger uid;
    public BigInteger status;
    public byte[] transactionid;
    public byte[] urlencodereceipt;
    public byte[] productid;
    public BigInteger quantity;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // endSequence receives the position from beginSequence, so all six reads must sit between
        // them. An exception on, say, productid leaves uid through urlencodereceipt already
        // replaced.
        int startpos = buf.beginSequence();
        uid = buf.readInteger();
        status = buf.readInteger();
        transactionid = buf.readOctetString();
        urlencodereceipt = buf.readOctetString();
        productid = buf.readOctetString();
        quantity = buf.readInteger();
        buf.endSequence(startpos);
    }
    
    //encodes component class to encoding buffer
    public void encode(AsnEncoder buf) throws AsnException {
        int startpos = buf.beginSequence();
        // The order here must match decode exactly. Moving quantity ahead of productid would make
        // the reader ask for an octet string where an integer sits.
        buf.writeInteger(uid);
        buf.writeInteger(status);
        buf.writeOctetString(transactionid);
        buf.writeOctetString(urlencodereceipt);
        buf.writeOctetString(productid);
        buf.writeInteger(quantity);
        buf.endSequence(startpos);
    }
    
    //prints component class
    public void print(java.io.PrintStream out) {
        print(out, 0);
    }
    
    //prints component class
    public void print(java.io.PrintStream out, int indent) {
        // For indent 0 with uid 7 and quantity 1, output begins "{ -- SEQUENCE --", then "  uid =
        // 7,", and ends with "  quantity = 1" followed by a newline and "}". The brace has no
        // newline after it.
        out.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("uid = ");
        {
            // BigInteger fields print through toString, which throws NullPointerException on null;
            // octet fields go through ByteFormat.
            String strvalue = uid.toString();
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("status = ");
        {
            String strvalue = status.toString();
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("transactionid = ");
        {
            String strvalue = ByteFormat.format(transactionid);
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("urlencodereceipt = ");
        {
            String strvalue = ByteFormat.format(urlencodereceipt);
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("productid = ");
        {
            String strvalue = ByteFormat.format(productid);
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("quantity = ");
        {
            String strvalue = quantity.toString();
            out.print(strvalue);
        }
        out.println();
        for (int i = 0; i < indent; i++) out.print(' ');
        out.print('}');
    }
    
    @Override
    public String toString() {
        // The PrintStream and ByteArrayOutputStream both use the platform default charset. close
        // flushes pending output into bos before toString reads it.
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = new java.io.PrintStream(bos);
        print(out);
        out.close();
        return bos.toString();
    }
}

/*
 * Converts a record of three BigInteger values followed by two byte arrays to and from an ASN.1
 * sequence through the codec buffers, and renders it as indented text. The public fields are the
 * only state: decode fills them, encode and print read them. Both directions visit the fields in
 * the same fixed order, and toString reuses print, so the text form comes from one place.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.math.BigInteger;

public class GroupAdmin {
    public BigInteger adminuid;
    public BigInteger uid;
    public BigInteger groupid;
    public byte[] introduce;
    public byte[] secret;
    
    //decodes component class from decoding buffer
    public void decode(AsnDecoder buf) throws AsnException {
        // The position from beginSequence is handed back to endSequence, so the pair must bracket
        // every read. Fields are assigned one at a time, so an AsnException part way through
        // leaves the earlier fields already replaced.
        int startpos = buf.beginSequence();
        adminuid = buf.readInteger();
        uid = buf.readInteger();
        groupid = buf.readInteger();
        introduce = buf.readOctetString();
        secret = buf.readOctetString();
        buf.endSequence(startpos);
    }
    
    //encodes component class to encoding buffer
    public void encode(AsnEncoder buf) throws AsnException {
        int startpos = buf.beginSequence();
        // Values are matched by position against decode's reads. Swapping two integer writes would
        // still encode, but the peer would read the values into the wrong fields.
        buf.writeInteger(adminuid);
        buf.writeInteger(uid);
        buf.writeInteger(groupid);
        buf.writeOctetString(introduce);
        buf.writeOctetString(secret);
        buf.endSequence(startpos);
    }
    
    //prints component class
    public void print(java.io.PrintStream out) {
        print(out, 0);
    }
    
    //prints component class
    public void print(java.io.PrintStream out, int indent) {
        out.println("{ -- SEQUENCE --");
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("adminuid = ");
        {
            String strvalue = adminuid.toString();
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("uid = ");
        {
            String strvalue = uid.toString();
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("groupid = ");
        {
            String strvalue = groupid.toString();
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("introduce = ");
        {
            String strvalue = ByteFormat.format(introduce);
            out.print(strvalue);
        }
        out.println(',');
        for (int i = 0; i < indent + 2; i++) out.print(' ');
        out.print("secret = ");
        {
            String strvalue = ByteFormat.format(secret);
            out.print(strvalue);
        }
        out.println();
        // Only the closing brace is indented by indent, and no newline follows it, so the caller
        // controls what comes after.
        for (int i = 0; i < indent; i++) out.print(' ');
        out.print('}');
    }
    
    @Override
    public String toString() {
        java.io.ByteArrayOutputStream bos = new java.io.ByteArrayOutputStream();
        java.io.PrintStream out = new java.io.PrintStream(bos);
        print(out);
        out.close();
        return bos.toString();
    }
}

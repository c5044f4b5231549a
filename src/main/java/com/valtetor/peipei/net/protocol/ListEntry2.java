/*
 * Carries five integers, selfuid, uid, start, num and type, as one ASN sequence in both
 * directions. decode and encode walk the fields in the same fixed order. print, printIndented and
 * toString give a readable dump of that state. No field has a default, so each must be assigned
 * before encoding or printing.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class ListEntry2 {
    
    public ListEntry2() {
        super();
    }
    
    public BigInteger selfuid;
    public BigInteger uid;
    public BigInteger start;
    public BigInteger num;
    public BigInteger type;

    
    /**
     * Field order here must match the order on the wire. Reading num before start, for instance,
     * would silently swap their values rather than fail.
     */
    public void decode(AsnDecoder dec) throws AsnException {
        int tag_ListEntry2 = dec.beginSequence();
        selfuid = dec.readInteger();
        uid = dec.readInteger();
        start = dec.readInteger();
        num = dec.readInteger();
        type = dec.readInteger();
        dec.endSequence(tag_ListEntry2);
    }
    
    /**
     * Writes fields in exactly the order decode reads them. Changing one method's order without
     * the other would misalign every field after the change.
     */
    public void encode(AsnEncoder enc) throws AsnException {
        int tag_ListEntry2 = enc.beginSequence();
        enc.writeInteger(selfuid);
        enc.writeInteger(uid);
        enc.writeInteger(start);
        enc.writeInteger(num);
        enc.writeInteger(type);
        enc.endSequence(tag_ListEntry2);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * The last field ends with a bare newline instead of a comma, and the brace is left
     * unterminated so a caller can append its own separator.
     */
    public void printIndented(PrintStream ps, int indent) {
        int j;
        ps.println("{ -- SEQUENCE --");

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("selfuid = ");
        ps.print(selfuid.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("uid = ");
        ps.print(uid.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("start = ");
        ps.print(start.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("num = ");
        ps.print(num.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("type = ");
        ps.print(type.toString());
        ps.println();

        for (j = 0; j < indent; j++)
            ps.print(' ');
        ps.print('}');
    }
    
    @Override
    public String toString() {
        // A throwaway stream captures print output. close flushes it before toString decodes the
        // bytes with the default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

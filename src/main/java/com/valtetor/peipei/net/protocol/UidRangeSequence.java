/*
 * Moves three integers, uid, start and num, between one ASN sequence and public fields, in an
 * order readFrom and writeTo share. printTo writes them as an indented block, and toString returns
 * the block as a String. Printing calls toString on each field, so all three must be non-null.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UidRangeSequence {

    public BigInteger uid;
    public BigInteger start;
    public BigInteger num;

	public UidRangeSequence() {

    	/* use default value */
    }

    public void readFrom(AsnDecoder sis)
        throws AsnException
    {
        // The value beginSequence returns is passed back to endSequence after the third read.
        int dl = sis.beginSequence();
        this.uid = sis.readInteger();
        this.start = sis.readInteger();
        this.num = sis.readInteger();
        sis.endSequence(dl);
    }

    public void writeTo(AsnEncoder sos)
        throws AsnException
    {
        int pos = sos.beginSequence();
        sos.writeInteger(this.uid);
        sos.writeInteger(this.start);
        sos.writeInteger(this.num);
        sos.endSequence(pos);
    }

    public void printTo(PrintStream ps) {
    	printTo(ps, 0);
    }

    /**
     * With indentLevel 2 the field lines start at four spaces and the brace at two. Only the last
     * field line omits the trailing comma.
     */
    public void printTo(PrintStream ps, int indentLevel) {
        int sp = indentLevel + 2;
        ps.println("{ -- SEQUENCE --");
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("uid = ");
        ps.print(this.uid.toString());
        ps.println(',');
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("start = ");
        ps.print(this.start.toString());
        ps.println(',');
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("num = ");
        ps.print(this.num.toString());
        ps.println();
        for (int i = 0; i < indentLevel; ++i) {
           ps.print(' ');
        }
        ps.print('}');
    }

    @Override
    public String toString() {
        ByteArrayOutputStream boas = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(boas);
        this.printTo(ps);
        ps.close();
        return boas.toString();
    }

}

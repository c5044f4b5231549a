/*
 * Maps four integers, uid, sex, start and num, to and from one ASN sequence. readFrom and writeTo
 * visit the fields in the same order. Reordering them on one side alone would put each value into
 * another field. printTo renders the values as indented text and toString collects it into a
 * String through an in-memory stream. Every field is dereferenced while printing, so none may be
 * null then.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SexRangeSequence {

    public BigInteger uid;
    public BigInteger sex;
    public BigInteger start;
    public BigInteger num;

	public SexRangeSequence() {

    	/* use default value */
    }

    public void readFrom(AsnDecoder sis)
        throws AsnException
    {
        // The returned value from beginSequence is held until endSequence, which closes this
        // sequence once all four integers are read.
        int dl = sis.beginSequence();
        this.uid = sis.readInteger();
        this.sex = sis.readInteger();
        this.start = sis.readInteger();
        this.num = sis.readInteger();
        sis.endSequence(dl);
    }

    public void writeTo(AsnEncoder sos)
        throws AsnException
    {
        int pos = sos.beginSequence();
        sos.writeInteger(this.uid);
        sos.writeInteger(this.sex);
        sos.writeInteger(this.start);
        sos.writeInteger(this.num);
        sos.endSequence(pos);
    }

    public void printTo(PrintStream ps) {
    	printTo(ps, 0);
    }

    /**
     * For indentLevel 3 the fields sit at five spaces and the brace at three. The last field line
     * ends without a comma and the brace without a newline.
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
        ps.print("sex = ");
        ps.print(this.sex.toString());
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

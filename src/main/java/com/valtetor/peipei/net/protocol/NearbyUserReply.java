/*
 * Holds the same seven integers as the query and request types, uid, sex, longitude, latitude,
 * distance, start and num, in one ASN sequence. writeTo encodes them in declaration order, and
 * readFrom reads them back in that order and assigns each to its field. Since values are matched
 * only by position, both methods must change together. printTo and toString show the current
 * values as indented text, with longitude, latitude and distance labelled lo, la and dis.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class NearbyUserReply {

    public BigInteger uid;
    public BigInteger sex;
    public BigInteger longitude;
    public BigInteger latitude;
    public BigInteger distance;
    public BigInteger start;
    public BigInteger num;

	public NearbyUserReply() {

    	/* use default value */
    }

    public void readFrom(AsnDecoder sis)
        throws AsnException
    {
        // Everything read between beginSequence and endSequence belongs to this sequence, and
        // endSequence receives the value beginSequence returned.
        int dl = sis.beginSequence();
        this.uid = sis.readInteger();
        this.sex = sis.readInteger();
        this.longitude = sis.readInteger();
        this.latitude = sis.readInteger();
        this.distance = sis.readInteger();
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
        sos.writeInteger(this.longitude);
        sos.writeInteger(this.latitude);
        sos.writeInteger(this.distance);
        sos.writeInteger(this.start);
        sos.writeInteger(this.num);
        sos.endSequence(pos);
    }

    public void printTo(PrintStream ps) {
    	printTo(ps, 0);
    }

    /**
     * All seven fields must be non-null, because toString is called on each. With indentLevel 2,
     * fields print at four spaces and the brace at two. No newline follows the brace, so an
     * enclosing printer can add a comma or line break.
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
        ps.print("lo = ");
        ps.print(this.longitude.toString());
        ps.println(',');
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("la = ");
        ps.print(this.latitude.toString());
        ps.println(',');
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("dis = ");
        ps.print(this.distance.toString());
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
        // The stream is closed so that its buffered output reaches the ByteArrayOutputStream
        // before toString reads it, which uses the platform default charset.
        ps.close();
        return boas.toString();
    }

}

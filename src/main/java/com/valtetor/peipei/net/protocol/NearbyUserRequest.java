/*
 * Moves seven integers, uid, sex, longitude, latitude, distance, start and num, between public
 * fields and one ASN sequence. readFrom and writeTo list the fields in one identical order, and
 * only that order links each encoded integer to its field. printTo formats the values as an
 * indented block and toString returns the same text as a String. The fields start null, so they
 * must be filled by readFrom or by hand before printing.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class NearbyUserRequest {

    public BigInteger uid;
    public BigInteger sex;
    public BigInteger longitude;
    public BigInteger latitude;
    public BigInteger distance;
    public BigInteger start;
    public BigInteger num;

	public NearbyUserRequest() {

    	/* use default value */
    }

    public void readFrom(AsnDecoder sis)
        throws AsnException
    {
        // beginSequence's return value is kept so endSequence can close the same sequence after
        // the seventh read.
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
     * With indentLevel 6 the field lines start at eight spaces and the brace at six. The labels
     * lo, la and dis stand for longitude, latitude and distance. A null field throws
     * NullPointerException at its toString call.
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
        // Closing first flushes the PrintStream. The platform default charset then turns the
        // buffered bytes into the String.
        ps.close();
        return boas.toString();
    }

}

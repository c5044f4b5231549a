/*
 * Holds three integers, uid, appVersion and phoneOs, and moves them between one ASN sequence and
 * public fields. readFrom and writeTo handle the fields in the same order, so a change to one must
 * be matched in the other. printTo and toString render the current values as indented text. They
 * call toString on every field, so the fields must be set first, by readFrom or by assignment.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AppVersionInfo {

    public BigInteger uid;
    public BigInteger appVersion;
    public BigInteger phoneOs;

	public AppVersionInfo() {

    	/* use default value */
    }

    public void readFrom(AsnDecoder sis)
        throws AsnException
    {
        // The value beginSequence returns is passed unchanged to endSequence to close this
        // sequence. The three reads must stay in the order writeTo writes them.
        int dl = sis.beginSequence();
        this.uid = sis.readInteger();
        this.appVersion = sis.readInteger();
        this.phoneOs = sis.readInteger();
        sis.endSequence(dl);
    }

    public void writeTo(AsnEncoder sos)
        throws AsnException
    {
        int pos = sos.beginSequence();
        sos.writeInteger(this.uid);
        sos.writeInteger(this.appVersion);
        sos.writeInteger(this.phoneOs);
        sos.endSequence(pos);
    }

    public void printTo(PrintStream ps) {
    	printTo(ps, 0);
    }

    /**
     * With indentLevel 0 the fields print at two spaces and the brace at none. The field
     * appVersion is printed under the label curappver.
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
        ps.print("curappver = ");
        ps.print(this.appVersion.toString());
        ps.println(',');
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("phoneos = ");
        ps.print(this.phoneOs.toString());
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

/*
 * Pairs an integer uid with two byte arrays, phoneNo and picCode, and carries them in one ASN
 * sequence as an integer followed by two octet strings. readFrom and writeTo use the same order.
 * printTo shows uid in decimal and each array through ByteFormat.format, and toString captures
 * that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class PhoneNumberInfo {

    public BigInteger uid;
    public byte[] phoneNo;
    public byte[] picCode;

	public PhoneNumberInfo() {

    	/* use default value */
    }

    public void readFrom(AsnDecoder sis)
        throws AsnException
    {
        int dl = sis.beginSequence();
        this.uid = sis.readInteger();
        // The arrays readOctets returns are assigned straight to the fields. Both values are octet
        // strings, so only their position tells phoneNo from picCode and the two reads must keep
        // writeTo's order.
        this.phoneNo = sis.readOctets();
        this.picCode = sis.readOctets();
        sis.endSequence(dl);
    }

    public void writeTo(AsnEncoder sos)
        throws AsnException
    {
        int pos = sos.beginSequence();
        sos.writeInteger(this.uid);
        sos.writeOctets(this.phoneNo);
        sos.writeOctets(this.picCode);
        sos.endSequence(pos);
    }

    public void printTo(PrintStream ps) {
    	printTo(ps, 0);
    }

    /**
     * uid must be non-null, because its toString is called. Fields print at indentLevel plus two
     * spaces, and the brace at indentLevel.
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
        ps.print("phoneno = ");
        ps.print(ByteFormat.format(this.phoneNo));
        ps.println(',');
        for (int i = 0; i < sp; ++i) {
           ps.print(' ');
        }
        ps.print("piccode = ");
        ps.print(ByteFormat.format(this.picCode));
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

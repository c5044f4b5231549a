/*
 * Serialises three integers, selfuid, uid and skillid, as one ASN sequence through public
 * BigInteger fields. readFrom decodes them and writeTo encodes them in the same order, between a
 * beginSequence call and the endSequence that takes its result. dump and toString print the values
 * one per line. A null field makes the text output fail.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class SelfUidSkill {
    /*
     * SelfUidSkill ::= SEQUENCE { selfuid INTEGER, uid INTEGER, skillid INTEGER }
     */

    public SelfUidSkill() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // beginSequence's return value is saved for endSequence, which closes this sequence. The
        // three reads must stay in the order writeTo writes.
        int i = amessage.beginSequence();
        selfUid = amessage.readInteger();
        uid = amessage.readInteger();
        skillId = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(selfUid);
        amessage.writeInteger(uid);
        amessage.writeInteger(skillId);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // Field lines get i + 2 spaces of indent. With i = 2, "selfuid = 1," is printed after four
        // spaces.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("selfuid = ");
        printstream.print(selfUid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("uid = ");
        printstream.print(uid.toString());
        // uid is not the last field, so it still ends with a comma; only skillid below ends
        // without one.
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("skillid = ");
        printstream.print(skillId.toString());
        printstream.println();
        // The brace drops back to i spaces and no newline follows it.
        for (int j = 0; j < i; j++) {
            printstream.print(' ');
        }

        printstream.print('}');
    }

    @Override
	public String toString() {
        java.io.ByteArrayOutputStream bytearrayoutputstream = new java.io.ByteArrayOutputStream();
        java.io.PrintStream printstream = new java.io.PrintStream(
                bytearrayoutputstream);
        // The dump is captured in memory; close flushes the PrintStream before the buffer becomes
        // a String.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger selfUid;
    public BigInteger uid;
    public BigInteger skillId;
}

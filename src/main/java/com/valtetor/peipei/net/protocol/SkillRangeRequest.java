/*
 * Transfers five integers, selfuid, skilluid, skillid, start and num, between an ASN sequence and
 * public BigInteger fields. readFrom and writeTo keep one fixed order inside a
 * beginSequence/endSequence pair, so any reordering must change both. dump prints each field on
 * its own indented line, and toString captures that output. Every field needs a value before
 * printing, because the dump calls toString on each.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class SkillRangeRequest {
    /*
     * SkillRangeRequest ::= SEQUENCE { selfuid INTEGER, skilluid INTEGER,
     * skillid INTEGER, start INTEGER, num INTEGER }
     */

    public SkillRangeRequest() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // The value beginSequence returns is the handle endSequence uses to close this sequence.
        // The five reads consume elements in the same order writeTo emits them.
        int i = amessage.beginSequence();
        selfUid = amessage.readInteger();
        skillUid = amessage.readInteger();
        skillId = amessage.readInteger();
        start = amessage.readInteger();
        num = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(selfUid);
        amessage.writeInteger(skillUid);
        amessage.writeInteger(skillId);
        amessage.writeInteger(start);
        amessage.writeInteger(num);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // Field lines get i + 2 spaces. Nested at i = 2, "selfuid = 5," starts after four spaces.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("selfuid = ");
        printstream.print(selfUid.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("skilluid = ");
        printstream.print(skillUid.toString());
        // The first four fields end with a comma; num, the fifth, does not.
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("skillid = ");
        printstream.print(skillId.toString());
        // skillid comes after skilluid, matching the order used by both codec methods.
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("start = ");
        printstream.print(start.toString());
        printstream.println(',');
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("num = ");
        printstream.print(num.toString());
        // num closes the field list, so its line ends with println() alone.
        printstream.println();
        // The closing brace is indented i spaces, two fewer than the fields, and gets no newline.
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
        // dump writes into the byte array stream; close flushes the PrintStream before the
        // contents become a String.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger selfUid;
    public BigInteger skillUid;
    public BigInteger skillId;
    public BigInteger start;
    public BigInteger num;
}

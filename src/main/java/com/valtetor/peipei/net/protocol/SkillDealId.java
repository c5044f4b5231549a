/*
 * Wraps a single integer, skilldealid, in an ASN sequence. readFrom and writeTo move it between
 * the codec and the public field, and dump and toString print it inside an indented block.
 */
package com.valtetor.peipei.net.protocol;

import java.io.PrintStream;
import java.math.BigInteger;

public class SkillDealId {
    /*
     * SkillDealId ::= SEQUENCE { skilldealid INTEGER }
     */

    public SkillDealId() {
    }
    
    public void readFrom(com.asn.codec.AsnDecoder amessage) throws com.asn.codec.AsnException {
        // The sequence is still opened and closed around the one integer, and endSequence is given
        // beginSequence's result.
        int i = amessage.beginSequence();
        skillDealId = amessage.readInteger();

        amessage.endSequence(i);
    }

    public void writeTo(com.asn.codec.AsnEncoder amessage) throws com.asn.codec.AsnException {
        int i = amessage.beginSequence();
        amessage.writeInteger(skillDealId);

        amessage.endSequence(i);
    }

    public void dump(PrintStream printstream) {
        dumpIndented(printstream, 0);
    }

    public void dumpIndented(PrintStream printstream, int i) {
        printstream.println("{ -- SEQUENCE --");

        // The single field line is indented i + 2 spaces.
        for (int j = 0; j < i + 2; j++) {
            printstream.print(' ');
        }

        printstream.print("skilldealid = ");
        // If skillDealId is null, toString here throws NullPointerException.
        printstream.print(skillDealId.toString());
        printstream.println();
        // The closing brace is indented by i alone and ends without a newline.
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
        // Output is collected in memory; close flushes it before conversion with the default
        // charset.
        dump(printstream);
        printstream.close();
        return bytearrayoutputstream.toString();
    }

    // Variable declaration
    public BigInteger skillDealId;
}

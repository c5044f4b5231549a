/*
 * Encodes and decodes an ASN sequence that has no members, and prints it as an empty braced block.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class EmptySequence {

	public EmptySequence() {

    }

    public void readFrom(AsnDecoder sis)
        throws AsnException
    {
        int dl = sis.beginSequence();
        sis.endSequence(dl);
    }

    public void writeTo(AsnEncoder sos)
        throws AsnException
    {
        int pos = sos.beginSequence();
        sos.endSequence(pos);
    }

    public void printTo(PrintStream ps) {
        printTo(ps, 0);
    }

    /**
     * No member lines are printed, so only indentLevel is used. With indentLevel 2 the output is
     * the header line, then two spaces and a closing brace with no trailing newline.
     */
    public void printTo(PrintStream ps, int indentLevel) {
        ps.println("{ -- SEQUENCE --");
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

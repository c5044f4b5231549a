/*
 * Holds a growable list of BroadcastMessage elements on top of the raw Vector and converts it to
 * and from a sequence-of through the AsnEncoder/AsnDecoder codec. decode keeps creating and
 * appending elements until the codec reports the end, encode writes every element in Vector order
 * inside one sequence-of, and print dumps each element with its own dump method.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.util.Enumeration;
import java.util.Vector;

public class TopicCommentList extends Vector {
    public void decode(AsnDecoder asn1data) throws AsnException {
        int seqOfLen;
        seqOfLen = asn1data.decodeSequenceOf();
        // endOf returns true once the sequence-of has been consumed, so an empty sequence-of adds
        // nothing. New elements are appended after whatever the list already holds, because decode
        // does not clear it first.
        while (!asn1data.endOf(seqOfLen)) {
            BroadcastMessage val = new BroadcastMessage();
            val.readFrom(asn1data);
            addElement(val);
        }
    }

    public void encode(AsnEncoder asn1data) throws AsnException {
        int seqOfLen;
        seqOfLen = asn1data.encodeSequenceOf();
        Enumeration enum_e = elements();
        while (enum_e.hasMoreElements()) {
            // Elements are cast to BroadcastMessage, so any other object added through the Vector
            // methods makes encode throw ClassCastException.
            BroadcastMessage val = (BroadcastMessage) enum_e.nextElement();
            val.writeTo(asn1data);
        }
        asn1data.encodeEnd(seqOfLen);
    }

    public void print(java.io.PrintStream out) {
        print(out, 0);
    }

    public void print(java.io.PrintStream out, int indentLevel) {
        int i;
        out.println("{ -- SEQUENCE OF --");
        boolean firstTime = true;
        Enumeration enum_e = elements();
        while (enum_e.hasMoreElements()) {
            // A comma and newline go before every element except the first, so three elements
            // print as A, B, C with one element per line.
            if (!firstTime)
                out.println(',');
            for (i = 0; i < indentLevel + 2; out.print(' '), i++)
                ;
            firstTime = false;
            BroadcastMessage nextElement = (BroadcastMessage) enum_e
                    .nextElement();
            nextElement.dump(out, indentLevel + 2);
            // A newline follows only the last element. An empty list therefore prints just the
            // header line, then the closing brace at indentLevel spaces.
            if (!enum_e.hasMoreElements())
                out.println();
            firstTime = false;
        }

        for (i = 0; i < indentLevel; out.print(' '), i++)
            ;
        out.print('}');
    }

    public String toString() {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        java.io.PrintStream ps = new java.io.PrintStream(output);
        print(ps);
        ps.close();
        return output.toString();
    }

}

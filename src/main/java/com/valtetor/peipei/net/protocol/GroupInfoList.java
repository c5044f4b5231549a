/*
 * Keeps GroupInfo records in a Vector and reads, writes and prints them as one SEQUENCE OF,
 * handing each element to GroupInfo's own decode, encode and printIndented.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The Vector is raw, so only the casts in encode and printIndented require GroupInfo elements; any
 * other element throws ClassCastException there.
 */
public class GroupInfoList extends Vector {
    /**
     * Appends records until atEnd reports the sequence consumed. An empty sequence adds nothing,
     * and any elements already in the list stay ahead of the decoded ones.
     */
    public void decode(AsnDecoder decoder) throws AsnException {
        int decoder_pos_ = decoder.beginSequenceOf();
        while (!decoder.atEnd(decoder_pos_)) {
            GroupInfo rectypedObj = new GroupInfo();
            rectypedObj.decode(decoder);
            addElement(rectypedObj);
        }
    }

    public void encode(AsnEncoder encoder) throws AsnException {
        int buf_buf_pos_1 = encoder.beginSequenceOf();
        Enumeration items_ = elements();
        while (items_.hasMoreElements()) {
            ((GroupInfo) items_.nextElement()).encode(encoder);
        }
        encoder.end(buf_buf_pos_1);
    }

    public void print(PrintStream ps_) {
        printIndented(ps_, 0);
    }

    /**
     * Ends the previous element's line with a comma before padding the next one, so only the last
     * element gets a bare newline. An empty list prints just the header line and the closing
     * brace.
     */
    public void printIndented(PrintStream ps_, int indent) {
        Enumeration items_ = elements();
        ps_.println("{ -- SEQUENCE OF --");
        boolean is_first_ = true;
        while (items_.hasMoreElements()) {
            if (!is_first_) {
                ps_.println(',');
            }
            for (int space_ = 0; space_ < indent + 2; space_++) {
                ps_.print(' ');
            }
            GroupInfo rectypedObj = (GroupInfo) items_.nextElement();
            rectypedObj.printIndented(ps_, indent + 2);
            if (!items_.hasMoreElements()) {
                ps_.println();
                is_first_ = false;
            } else {
                is_first_ = false;
            }
        }
        for (int space_2 = 0; space_2 < indent; space_2++) {
            ps_.print(' ');
        }
        ps_.print('}');
    }

    public String toString() {
        ByteArrayOutputStream baos_ = new ByteArrayOutputStream();
        PrintStream ps_ = new PrintStream(baos_);
        print(ps_);
        ps_.close();
        return baos_.toString();
    }
}

/*
 * Keeps UserInfo records in a typed Vector and reads, writes and prints them as one SEQUENCE OF,
 * giving each element to UserInfo's decode, encode and dump.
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
 * The generic parameter fixes the element type, so adding anything other than a UserInfo fails at
 * compile time rather than at the casts below.
 */
public class UserInfoList extends Vector<UserInfo> {
    /**
     * Appends records until atEnd reports the sequence consumed. An empty sequence adds nothing,
     * and elements already present stay ahead of the decoded ones.
     */
    public void decode(AsnDecoder decoder) throws AsnException {
        int decoder_pos_ = decoder.beginSequenceOf();
        while (!decoder.atEnd(decoder_pos_)) {
            UserInfo rectypedObj = new UserInfo();
            rectypedObj.decode(decoder);
            addElement(rectypedObj);
        }
    }

    public void encode(AsnEncoder encoder) throws AsnException {
        int buf_buf_pos_1 = encoder.beginSequenceOf();
        Enumeration items_ = elements();
        while (items_.hasMoreElements()) {
            ((UserInfo) items_.nextElement()).encode(encoder);
        }
        encoder.end(buf_buf_pos_1);
    }

    public void print(PrintStream ps_) {
        printIndented(ps_, 0);
    }

    /**
     * Elements are separated by a comma that ends the previous element's line, and the last one
     * gets a bare newline. An empty list prints only the header line and the closing brace at
     * indent spaces.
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
            UserInfo rectypedObj = (UserInfo) items_.nextElement();
            // Prints the element through dump with indent + 2 rather than through printIndented.
            rectypedObj.dump(ps_, indent + 2);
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

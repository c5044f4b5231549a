/*
 * Holds one member record as 31 public fields and converts it to and from a single SEQUENCE
 * through AsnDecoder and AsnEncoder, with a text rendering besides. It has no nested sequence, so
 * each field is read or written by one decoder or encoder call: eleven named fields first, then
 * revInt0 to revInt9, then revStr0 to revStr9. MemberList decodes, encodes and prints lists of
 * these by calling the same three methods on each element, and print and toString both route
 * through printIndented.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Every field starts null. Each BigInteger field must be set before print or toString, because
 * printIndented calls toString on each one with no null check.
 */
public class MemberInfo {
    public BigInteger id;
    public BigInteger uid;
    public BigInteger joinTime;
    public byte[] alias;
    public byte[] title;
    public BigInteger level;
    public BigInteger num;
    public byte[] nick;
    public byte[] gradeInfo;
    public byte[] headPicKey;
    public BigInteger sex;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public BigInteger revInt2;
    public BigInteger revInt3;
    public BigInteger revInt4;
    public BigInteger revInt5;
    public BigInteger revInt6;
    public BigInteger revInt7;
    public BigInteger revInt8;
    public BigInteger revInt9;
    public byte[] revStr0;
    public byte[] revStr1;
    public byte[] revStr2;
    public byte[] revStr3;
    public byte[] revStr4;
    public byte[] revStr5;
    public byte[] revStr6;
    public byte[] revStr7;
    public byte[] revStr8;
    public byte[] revStr9;

    /**
     * Overwrites the fields one at a time in wire order. The order of these calls defines the
     * format, so it must match encode line for line. If a read throws AsnException, the fields
     * before it already hold new values and those after keep old ones, which leaves a mixed
     * record.
     */
    public void decode(AsnDecoder decoder) throws AsnException {
        int decoder_pos_ = decoder.beginSequence();
        // Plain readInteger results with no range check; BigInteger holds whatever size the
        // encoding carries.
        this.id = decoder.readInteger();
        this.uid = decoder.readInteger();
        this.joinTime = decoder.readInteger();
        this.alias = decoder.readBytes();
        this.title = decoder.readBytes();
        this.level = decoder.readInteger();
        this.num = decoder.readInteger();
        this.nick = decoder.readBytes();
        this.gradeInfo = decoder.readBytes();
        this.headPicKey = decoder.readBytes();
        this.sex = decoder.readInteger();
        // The ten revInt fields follow sex directly, numbered from 0 here, not from 1 as in
        // GroupInfo.
        this.revInt0 = decoder.readInteger();
        this.revInt1 = decoder.readInteger();
        this.revInt2 = decoder.readInteger();
        this.revInt3 = decoder.readInteger();
        this.revInt4 = decoder.readInteger();
        this.revInt5 = decoder.readInteger();
        this.revInt6 = decoder.readInteger();
        this.revInt7 = decoder.readInteger();
        this.revInt8 = decoder.readInteger();
        this.revInt9 = decoder.readInteger();
        // Byte-array fields resume here and run to the end of the sequence, so nothing can follow
        // revStr9 without changing encode and printIndented too.
        this.revStr0 = decoder.readBytes();
        this.revStr1 = decoder.readBytes();
        this.revStr2 = decoder.readBytes();
        this.revStr3 = decoder.readBytes();
        this.revStr4 = decoder.readBytes();
        this.revStr5 = decoder.readBytes();
        this.revStr6 = decoder.readBytes();
        this.revStr7 = decoder.readBytes();
        this.revStr8 = decoder.readBytes();
        this.revStr9 = decoder.readBytes();
        decoder.atEnd(decoder_pos_);
    }

    /**
     * Mirrors decode field for field inside one SEQUENCE. The marker from beginSequence must reach
     * end after the last write, or the sequence is never closed.
     */
    public void encode(AsnEncoder encoder) throws AsnException {
        int buf_buf_pos_1 = encoder.beginSequence();
        encoder.writeInteger(this.id);
        encoder.writeInteger(this.uid);
        encoder.writeInteger(this.joinTime);
        encoder.writeBytes(this.alias);
        encoder.writeBytes(this.title);
        encoder.writeInteger(this.level);
        encoder.writeInteger(this.num);
        encoder.writeBytes(this.nick);
        encoder.writeBytes(this.gradeInfo);
        encoder.writeBytes(this.headPicKey);
        encoder.writeInteger(this.sex);
        // revInt0 to revInt9 go out in numeric order, just as decode reads them.
        encoder.writeInteger(this.revInt0);
        encoder.writeInteger(this.revInt1);
        encoder.writeInteger(this.revInt2);
        encoder.writeInteger(this.revInt3);
        encoder.writeInteger(this.revInt4);
        encoder.writeInteger(this.revInt5);
        encoder.writeInteger(this.revInt6);
        encoder.writeInteger(this.revInt7);
        encoder.writeInteger(this.revInt8);
        encoder.writeInteger(this.revInt9);
        encoder.writeBytes(this.revStr0);
        encoder.writeBytes(this.revStr1);
        encoder.writeBytes(this.revStr2);
        encoder.writeBytes(this.revStr3);
        encoder.writeBytes(this.revStr4);
        encoder.writeBytes(this.revStr5);
        encoder.writeBytes(this.revStr6);
        encoder.writeBytes(this.revStr7);
        encoder.writeBytes(this.revStr8);
        encoder.writeBytes(this.revStr9);
        encoder.end(buf_buf_pos_1);
    }

    /**
     * Uses indent 0, so field lines get two spaces and the closing brace sits at column zero.
     */
    public void print(PrintStream ps_) {
        printIndented(ps_, 0);
    }

    /**
     * Builds a header line, then one line per field at indent + 2 spaces, then the closing brace
     * at indent spaces with no newline after it. At indent 2, as MemberList passes, an id of 3
     * prints as "    id = 3," with four spaces, and the last line is two spaces followed by "}".
     */
    public void printIndented(PrintStream ps_, int indent) {
        ps_.println("{ -- SEQUENCE --");
        for (int space_ = 0; space_ < indent + 2; space_++) {
            ps_.print(' ');
        }
        ps_.print("id = ");
        ps_.print(this.id.toString());
        ps_.println(',');
        for (int space_2 = 0; space_2 < indent + 2; space_2++) {
            ps_.print(' ');
        }
        ps_.print("uid = ");
        ps_.print(this.uid.toString());
        ps_.println(',');
        for (int space_3 = 0; space_3 < indent + 2; space_3++) {
            ps_.print(' ');
        }
        // Labels are typed in here as lower-case strings, so renaming a field does not change its
        // printed label.
        ps_.print("jointime = ");
        ps_.print(this.joinTime.toString());
        ps_.println(',');
        for (int space_4 = 0; space_4 < indent + 2; space_4++) {
            ps_.print(' ');
        }
        ps_.print("alias = ");
        ps_.print(ByteFormat.format(this.alias));
        ps_.println(',');
        for (int space_5 = 0; space_5 < indent + 2; space_5++) {
            ps_.print(' ');
        }
        ps_.print("title = ");
        ps_.print(ByteFormat.format(this.title));
        ps_.println(',');
        for (int space_6 = 0; space_6 < indent + 2; space_6++) {
            ps_.print(' ');
        }
        ps_.print("level = ");
        ps_.print(this.level.toString());
        ps_.println(',');
        for (int space_7 = 0; space_7 < indent + 2; space_7++) {
            ps_.print(' ');
        }
        ps_.print("num = ");
        ps_.print(this.num.toString());
        ps_.println(',');
        for (int space_8 = 0; space_8 < indent + 2; space_8++) {
            ps_.print(' ');
        }
        // nick, gradeinfo and headpickey are byte arrays printed through ByteFormat.format, while
        // the integers around them print in base 10.
        ps_.print("nick = ");
        ps_.print(ByteFormat.format(this.nick));
        ps_.println(',');
        for (int space_9 = 0; space_9 < indent + 2; space_9++) {
            ps_.print(' ');
        }
        ps_.print("gradeinfo = ");
        ps_.print(ByteFormat.format(this.gradeInfo));
        ps_.println(',');
        for (int space_10 = 0; space_10 < indent + 2; space_10++) {
            ps_.print(' ');
        }
        ps_.print("headpickey = ");
        ps_.print(ByteFormat.format(this.headPicKey));
        ps_.println(',');
        for (int space_11 = 0; space_11 < indent + 2; space_11++) {
            ps_.print(' ');
        }
        ps_.print("sex = ");
        ps_.print(this.sex.toString());
        ps_.println(',');
        for (int space_12 = 0; space_12 < indent + 2; space_12++) {
            ps_.print(' ');
        }
        ps_.print("revint0 = ");
        ps_.print(this.revInt0.toString());
        ps_.println(',');
        for (int space_13 = 0; space_13 < indent + 2; space_13++) {
            ps_.print(' ');
        }
        ps_.print("revint1 = ");
        ps_.print(this.revInt1.toString());
        ps_.println(',');
        for (int space_14 = 0; space_14 < indent + 2; space_14++) {
            ps_.print(' ');
        }
        ps_.print("revint2 = ");
        ps_.print(this.revInt2.toString());
        ps_.println(',');
        for (int space_15 = 0; space_15 < indent + 2; space_15++) {
            ps_.print(' ');
        }
        ps_.print("revint3 = ");
        ps_.print(this.revInt3.toString());
        ps_.println(',');
        for (int space_16 = 0; space_16 < indent + 2; space_16++) {
            ps_.print(' ');
        }
        ps_.print("revint4 = ");
        ps_.print(this.revInt4.toString());
        ps_.println(',');
        for (int space_17 = 0; space_17 < indent + 2; space_17++) {
            ps_.print(' ');
        }
        ps_.print("revint5 = ");
        ps_.print(this.revInt5.toString());
        ps_.println(',');
        for (int space_18 = 0; space_18 < indent + 2; space_18++) {
            ps_.print(' ');
        }
        ps_.print("revint6 = ");
        ps_.print(this.revInt6.toString());
        ps_.println(',');
        for (int space_19 = 0; space_19 < indent + 2; space_19++) {
            ps_.print(' ');
        }
        ps_.print("revint7 = ");
        ps_.print(this.revInt7.toString());
        ps_.println(',');
        for (int space_20 = 0; space_20 < indent + 2; space_20++) {
            ps_.print(' ');
        }
        ps_.print("revint8 = ");
        ps_.print(this.revInt8.toString());
        ps_.println(',');
        for (int space_21 = 0; space_21 < indent + 2; space_21++) {
            ps_.print(' ');
        }
        ps_.print("revint9 = ");
        ps_.print(this.revInt9.toString());
        ps_.println(',');
        for (int space_22 = 0; space_22 < indent + 2; space_22++) {
            ps_.print(' ');
        }
        ps_.print("revstr0 = ");
        ps_.print(ByteFormat.format(this.revStr0));
        ps_.println(',');
        for (int space_23 = 0; space_23 < indent + 2; space_23++) {
            ps_.print(' ');
        }
        ps_.print("revstr1 = ");
        ps_.print(ByteFormat.format(this.revStr1));
        ps_.println(',');
        for (int space_24 = 0; space_24 < indent + 2; space_24++) {
            ps_.print(' ');
        }
        ps_.print("revstr2 = ");
        ps_.print(ByteFormat.format(this.revStr2));
        ps_.println(',');
        for (int space_25 = 0; space_25 < indent + 2; space_25++) {
            ps_.print(' ');
        }
        ps_.print("revstr3 = ");
        ps_.print(ByteFormat.format(this.revStr3));
        ps_.println(',');
        for (int space_26 = 0; space_26 < indent + 2; space_26++) {
            ps_.print(' ');
        }
        ps_.print("revstr4 = ");
        ps_.print(ByteFormat.format(this.revStr4));
        ps_.println(',');
        for (int space_27 = 0; space_27 < indent + 2; space_27++) {
            ps_.print(' ');
        }
        ps_.print("revstr5 = ");
        ps_.print(ByteFormat.format(this.revStr5));
        ps_.println(',');
        for (int space_28 = 0; space_28 < indent + 2; space_28++) {
            ps_.print(' ');
        }
        ps_.print("revstr6 = ");
        ps_.print(ByteFormat.format(this.revStr6));
        ps_.println(',');
        for (int space_29 = 0; space_29 < indent + 2; space_29++) {
            ps_.print(' ');
        }
        ps_.print("revstr7 = ");
        ps_.print(ByteFormat.format(this.revStr7));
        ps_.println(',');
        for (int space_30 = 0; space_30 < indent + 2; space_30++) {
            ps_.print(' ');
        }
        ps_.print("revstr8 = ");
        ps_.print(ByteFormat.format(this.revStr8));
        ps_.println(',');
        for (int space_31 = 0; space_31 < indent + 2; space_31++) {
            ps_.print(' ');
        }
        // revstr9 is the last field, so it ends with println() and no comma. A field added after
        // it needs this line changed to println(',').
        ps_.print("revstr9 = ");
        ps_.print(ByteFormat.format(this.revStr9));
        ps_.println();
        // Pads the closing brace to the caller's indent, two spaces less than the field lines.
        for (int space_32 = 0; space_32 < indent; space_32++) {
            ps_.print(' ');
        }
        ps_.print('}');
    }

    /**
     * Renders with indent 0 into memory. Closing flushes the PrintStream before toString decodes
     * the bytes with the platform default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos_ = new ByteArrayOutputStream();
        PrintStream ps_ = new PrintStream(baos_);
        print(ps_);
        ps_.close();
        return baos_.toString();
    }
}

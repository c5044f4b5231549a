/*
 * Holds one group record as public fields and moves it between objects and the wire as a single
 * SEQUENCE, read through an AsnDecoder or written through an AsnEncoder. decode and encode walk
 * the same 29 fields in the same fixed order, so the two must change together or a record written
 * by one side is misread by the other. printIndented renders the record as nested text, and print
 * and toString both reach it with indent 0. GroupInfoList reads, writes and prints lists of these
 * records by calling decode, encode and printIndented on each one.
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
 * No field has a default except toJoinUids, so every BigInteger field must be set before print or
 * toString: printIndented calls toString on each one directly, and a null one throws
 * NullPointerException.
 */
public class GroupInfo {
    /**
     * BigInteger fields are read with readInteger and written with writeInteger; byte[] fields use
     * readBytes and writeBytes, and printing shows them through ByteFormat.format rather than as
     * text.
     */
    public BigInteger groupId;
    public BigInteger createTime;
    public BigInteger owner;
    public byte[] groupName;
    public byte[] groupBadgeKey;
    public byte[] groupNotice;
    public byte[] groupDesc;
    public byte[] memo;
    public BigInteger maxMemberNum;
    public BigInteger level;
    public BigInteger endTime;
    public byte[] secret;
    public BigInteger memberNum;
    /**
     * Created where it is declared, unlike every other field, because decode and encode call
     * methods on this instance instead of assigning it; decode hands the decoder to this existing
     * object rather than replacing it.
     */
    public BigIntegerSequenceOf toJoinUids = new BigIntegerSequenceOf();
    public BigInteger rankNum;
    public BigInteger revInt1;
    public BigInteger revInt2;
    public BigInteger revInt3;
    public BigInteger revInt4;
    public byte[] ownerNick;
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
     * Reads the fields in wire order from the current decoder position, inside the SEQUENCE that
     * beginSequence opens and returns a marker for. Each call consumes the next element, so
     * swapping two reads or inserting one shifts every later value into the wrong field unless
     * encode changes in the same way. If any read throws AsnException, the fields before it
     * already hold new values and those after keep their old ones.
     */
    public void decode(AsnDecoder decoder) throws AsnException {
        int decoder_pos_ = decoder.beginSequence();
        this.groupId = decoder.readInteger();
        this.createTime = decoder.readInteger();
        this.owner = decoder.readInteger();
        this.groupName = decoder.readBytes();
        this.groupBadgeKey = decoder.readBytes();
        this.groupNotice = decoder.readBytes();
        this.groupDesc = decoder.readBytes();
        this.memo = decoder.readBytes();
        this.maxMemberNum = decoder.readInteger();
        this.level = decoder.readInteger();
        this.endTime = decoder.readInteger();
        this.secret = decoder.readBytes();
        this.memberNum = decoder.readInteger();
        // The only field not read by a single decoder call: the nested sequence decodes itself,
        // and it must stay between memberNum and rankNum.
        this.toJoinUids.decode(decoder);
        this.rankNum = decoder.readInteger();
        this.revInt1 = decoder.readInteger();
        this.revInt2 = decoder.readInteger();
        this.revInt3 = decoder.readInteger();
        this.revInt4 = decoder.readInteger();
        this.ownerNick = decoder.readBytes();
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
     * Writes the same fields in the same order that decode reads them. beginSequence returns a
     * marker that end takes to close the sequence, so end must come after the last write.
     */
    public void encode(AsnEncoder encoder) throws AsnException {
        int buf_buf_pos_1 = encoder.beginSequence();
        encoder.writeInteger(this.groupId);
        encoder.writeInteger(this.createTime);
        encoder.writeInteger(this.owner);
        encoder.writeBytes(this.groupName);
        encoder.writeBytes(this.groupBadgeKey);
        encoder.writeBytes(this.groupNotice);
        encoder.writeBytes(this.groupDesc);
        encoder.writeBytes(this.memo);
        encoder.writeInteger(this.maxMemberNum);
        encoder.writeInteger(this.level);
        encoder.writeInteger(this.endTime);
        encoder.writeBytes(this.secret);
        encoder.writeInteger(this.memberNum);
        // Delegates to the nested list's own encode, keeping its place between memberNum and
        // rankNum.
        this.toJoinUids.encode(encoder);
        encoder.writeInteger(this.rankNum);
        encoder.writeInteger(this.revInt1);
        encoder.writeInteger(this.revInt2);
        encoder.writeInteger(this.revInt3);
        encoder.writeInteger(this.revInt4);
        encoder.writeBytes(this.ownerNick);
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
     * Starts the text form at indent 0, so field lines get two spaces and the closing brace gets
     * none.
     */
    public void print(PrintStream ps_) {
        printIndented(ps_, 0);
    }

    /**
     * Writes a header line, then each field on its own line as "name = value", padded by indent +
     * 2 spaces, with a comma after every field but the last. The caller places the cursor where
     * the opening brace goes. The closing brace follows indent spaces with no newline after it.
     * For indent 0 and groupId 7, the first two lines are "{ -- SEQUENCE --" and "  groupid = 7,".
     */
    public void printIndented(PrintStream ps_, int indent) {
        ps_.println("{ -- SEQUENCE --");
        // Every field repeats this padding loop, so changing the indent step means editing each
        // loop, not just this one.
        for (int space_ = 0; space_ < indent + 2; space_++) {
            ps_.print(' ');
        }
        ps_.print("groupid = ");
        ps_.print(this.groupId.toString());
        ps_.println(',');
        for (int space_2 = 0; space_2 < indent + 2; space_2++) {
            ps_.print(' ');
        }
        ps_.print("createtime = ");
        ps_.print(this.createTime.toString());
        ps_.println(',');
        for (int space_3 = 0; space_3 < indent + 2; space_3++) {
            ps_.print(' ');
        }
        ps_.print("owner = ");
        ps_.print(this.owner.toString());
        ps_.println(',');
        for (int space_4 = 0; space_4 < indent + 2; space_4++) {
            ps_.print(' ');
        }
        ps_.print("groupname = ");
        // Byte arrays go through ByteFormat.format, while the integer fields print with
        // BigInteger.toString in base 10.
        ps_.print(ByteFormat.format(this.groupName));
        ps_.println(',');
        for (int space_5 = 0; space_5 < indent + 2; space_5++) {
            ps_.print(' ');
        }
        ps_.print("groupbadgekey = ");
        ps_.print(ByteFormat.format(this.groupBadgeKey));
        ps_.println(',');
        for (int space_6 = 0; space_6 < indent + 2; space_6++) {
            ps_.print(' ');
        }
        ps_.print("groupnotice = ");
        ps_.print(ByteFormat.format(this.groupNotice));
        ps_.println(',');
        for (int space_7 = 0; space_7 < indent + 2; space_7++) {
            ps_.print(' ');
        }
        ps_.print("groupdesc = ");
        ps_.print(ByteFormat.format(this.groupDesc));
        ps_.println(',');
        for (int space_8 = 0; space_8 < indent + 2; space_8++) {
            ps_.print(' ');
        }
        ps_.print("memo = ");
        ps_.print(ByteFormat.format(this.memo));
        ps_.println(',');
        for (int space_9 = 0; space_9 < indent + 2; space_9++) {
            ps_.print(' ');
        }
        ps_.print("maxmembernum = ");
        ps_.print(this.maxMemberNum.toString());
        ps_.println(',');
        for (int space_10 = 0; space_10 < indent + 2; space_10++) {
            ps_.print(' ');
        }
        ps_.print("level = ");
        ps_.print(this.level.toString());
        ps_.println(',');
        for (int space_11 = 0; space_11 < indent + 2; space_11++) {
            ps_.print(' ');
        }
        ps_.print("endtime = ");
        ps_.print(this.endTime.toString());
        ps_.println(',');
        for (int space_12 = 0; space_12 < indent + 2; space_12++) {
            ps_.print(' ');
        }
        ps_.print("secret = ");
        ps_.print(ByteFormat.format(this.secret));
        ps_.println(',');
        for (int space_13 = 0; space_13 < indent + 2; space_13++) {
            ps_.print(' ');
        }
        ps_.print("membernum = ");
        ps_.print(this.memberNum.toString());
        ps_.println(',');
        for (int space_14 = 0; space_14 < indent + 2; space_14++) {
            ps_.print(' ');
        }
        // The nested value prints itself at indent + 2, the depth of this field line, so it
        // indents from the same column as its label; the comma after it follows whatever dump
        // prints last.
        ps_.print("tojoinuids = ");
        this.toJoinUids.dump(ps_, indent + 2);
        ps_.println(',');
        for (int space_15 = 0; space_15 < indent + 2; space_15++) {
            ps_.print(' ');
        }
        ps_.print("ranknum = ");
        ps_.print(this.rankNum.toString());
        ps_.println(',');
        for (int space_16 = 0; space_16 < indent + 2; space_16++) {
            ps_.print(' ');
        }
        ps_.print("revint1 = ");
        ps_.print(this.revInt1.toString());
        ps_.println(',');
        for (int space_17 = 0; space_17 < indent + 2; space_17++) {
            ps_.print(' ');
        }
        ps_.print("revint2 = ");
        ps_.print(this.revInt2.toString());
        ps_.println(',');
        for (int space_18 = 0; space_18 < indent + 2; space_18++) {
            ps_.print(' ');
        }
        ps_.print("revint3 = ");
        ps_.print(this.revInt3.toString());
        ps_.println(',');
        for (int space_19 = 0; space_19 < indent + 2; space_19++) {
            ps_.print(' ');
        }
        ps_.print("revint4 = ");
        ps_.print(this.revInt4.toString());
        ps_.println(',');
        for (int space_20 = 0; space_20 < indent + 2; space_20++) {
            ps_.print(' ');
        }
        ps_.print("ownernick = ");
        ps_.print(ByteFormat.format(this.ownerNick));
        ps_.println(',');
        for (int space_21 = 0; space_21 < indent + 2; space_21++) {
            ps_.print(' ');
        }
        ps_.print("revstr1 = ");
        ps_.print(ByteFormat.format(this.revStr1));
        ps_.println(',');
        for (int space_22 = 0; space_22 < indent + 2; space_22++) {
            ps_.print(' ');
        }
        ps_.print("revstr2 = ");
        ps_.print(ByteFormat.format(this.revStr2));
        ps_.println(',');
        for (int space_23 = 0; space_23 < indent + 2; space_23++) {
            ps_.print(' ');
        }
        ps_.print("revstr3 = ");
        ps_.print(ByteFormat.format(this.revStr3));
        ps_.println(',');
        for (int space_24 = 0; space_24 < indent + 2; space_24++) {
            ps_.print(' ');
        }
        ps_.print("revstr4 = ");
        ps_.print(ByteFormat.format(this.revStr4));
        ps_.println(',');
        for (int space_25 = 0; space_25 < indent + 2; space_25++) {
            ps_.print(' ');
        }
        ps_.print("revstr5 = ");
        ps_.print(ByteFormat.format(this.revStr5));
        ps_.println(',');
        for (int space_26 = 0; space_26 < indent + 2; space_26++) {
            ps_.print(' ');
        }
        ps_.print("revstr6 = ");
        ps_.print(ByteFormat.format(this.revStr6));
        ps_.println(',');
        for (int space_27 = 0; space_27 < indent + 2; space_27++) {
            ps_.print(' ');
        }
        ps_.print("revstr7 = ");
        ps_.print(ByteFormat.format(this.revStr7));
        ps_.println(',');
        for (int space_28 = 0; space_28 < indent + 2; space_28++) {
            ps_.print(' ');
        }
        ps_.print("revstr8 = ");
        ps_.print(ByteFormat.format(this.revStr8));
        ps_.println(',');
        for (int space_29 = 0; space_29 < indent + 2; space_29++) {
            ps_.print(' ');
        }
        // This is the last field, so it ends with a plain newline instead of a comma. A field
        // appended after it must take over this println() and give this line a comma.
        ps_.print("revstr9 = ");
        ps_.print(ByteFormat.format(this.revStr9));
        ps_.println();
        // The closing brace sits at the caller's indent, two spaces left of the field lines.
        for (int space_30 = 0; space_30 < indent; space_30++) {
            ps_.print(' ');
        }
        ps_.print('}');
    }

    /**
     * Renders through print into an in-memory buffer. Closing the PrintStream flushes it before
     * the bytes are read back, and ByteArrayOutputStream.toString decodes them with the platform
     * default charset.
     */
    public String toString() {
        ByteArrayOutputStream baos_ = new ByteArrayOutputStream();
        PrintStream ps_ = new PrintStream(baos_);
        print(ps_);
        ps_.close();
        return baos_.toString();
    }
}

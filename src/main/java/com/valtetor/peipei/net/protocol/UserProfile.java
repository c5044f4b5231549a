/*
 * Carries a record of 31 elements, made of integers, byte arrays and one nested
 * RoomParticipantList, and moves them to and from one flat encoded SEQUENCE. readFrom and writeTo
 * walk the elements in one fixed order, which is the whole wire contract, since nothing but
 * position tells the many integer and octet fields apart. printTo writes the same fields in the
 * same order as indented text, one per line, and toString captures that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class UserProfile {

    /**
     * Every BigInteger field here starts null and is filled by readFrom or by the caller; printTo
     * calls toString on each one, so all must be set before printing.
     */
    public BigInteger id;
    public BigInteger createTime;
    /**
     * Byte-array fields are kept as raw bytes with no charset applied; printTo passes them through
     * ByteFormat.format.
     */
    public byte[] title;
    public byte[] desc;
    public BigInteger giftId;
    public BigInteger giftNum;
    /**
     * The only nested object, allocated here so readFrom decodes into it in place rather than
     * replacing it.
     */
    public RoomParticipantList participantList = new RoomParticipantList();
    public BigInteger participantNum;
    public BigInteger markerNum;
    public BigInteger totalPoint;
    public BigInteger averagePoint;
    public BigInteger type;
    /**
     * These integers are numbered 1 through 9 and there is no revInt0, while the byte-array group
     * below has ten fields, numbered 0 through 9. readFrom, writeTo and printTo all keep this
     * numbering and order.
     */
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
     * Reads 31 elements inside the sequence opened here. They are id, createTime, title, desc,
     * giftId and giftNum, then the nested list, five more integers, revInt1 to revInt9 and revStr0
     * to revStr9.
     */
    public void readFrom(AsnDecoder decoder) throws AsnException {
        int mark = decoder.beginSequence();
        this.id = decoder.readInteger();
        this.createTime = decoder.readInteger();
        this.title = decoder.readOctets();
        this.desc = decoder.readOctets();
        this.giftId = decoder.readInteger();
        this.giftNum = decoder.readInteger();
        // The list decodes itself at this position, seventh in the sequence; moving it would shift
        // every later field by one element.
        this.participantList.decode(decoder);
        this.participantNum = decoder.readInteger();
        // participantNum is a separate integer read after the list, and nothing here ties it to
        // the list's size.
        this.markerNum = decoder.readInteger();
        this.totalPoint = decoder.readInteger();
        this.averagePoint = decoder.readInteger();
        this.type = decoder.readInteger();
        // The nine numbered integers follow type directly; dropping one read here would make the
        // readOctets calls below land on an integer element.
        this.revInt1 = decoder.readInteger();
        this.revInt2 = decoder.readInteger();
        this.revInt3 = decoder.readInteger();
        this.revInt4 = decoder.readInteger();
        this.revInt5 = decoder.readInteger();
        this.revInt6 = decoder.readInteger();
        this.revInt7 = decoder.readInteger();
        this.revInt8 = decoder.readInteger();
        this.revInt9 = decoder.readInteger();
        // Ten byte-array fields close the sequence, and endSequence comes only after the last of
        // them.
        this.revStr0 = decoder.readOctets();
        this.revStr1 = decoder.readOctets();
        this.revStr2 = decoder.readOctets();
        this.revStr3 = decoder.readOctets();
        this.revStr4 = decoder.readOctets();
        this.revStr5 = decoder.readOctets();
        this.revStr6 = decoder.readOctets();
        this.revStr7 = decoder.readOctets();
        this.revStr8 = decoder.readOctets();
        this.revStr9 = decoder.readOctets();
        decoder.endSequence(mark);
    }

    /**
     * Must emit exactly the elements readFrom reads, in the same order, so an encoded profile
     * decodes back into the same fields.
     */
    public void writeTo(AsnEncoder encoder) throws AsnException {
        int mark = encoder.beginSequence();
        encoder.writeInteger(this.id);
        encoder.writeInteger(this.createTime);
        encoder.writeOctets(this.title);
        encoder.writeOctets(this.desc);
        encoder.writeInteger(this.giftId);
        encoder.writeInteger(this.giftNum);
        // The nested list encodes itself between giftNum and participantNum, the same slot
        // readFrom decodes it from.
        this.participantList.encode(encoder);
        encoder.writeInteger(this.participantNum);
        encoder.writeInteger(this.markerNum);
        encoder.writeInteger(this.totalPoint);
        encoder.writeInteger(this.averagePoint);
        encoder.writeInteger(this.type);
        encoder.writeInteger(this.revInt1);
        encoder.writeInteger(this.revInt2);
        encoder.writeInteger(this.revInt3);
        encoder.writeInteger(this.revInt4);
        encoder.writeInteger(this.revInt5);
        encoder.writeInteger(this.revInt6);
        encoder.writeInteger(this.revInt7);
        encoder.writeInteger(this.revInt8);
        encoder.writeInteger(this.revInt9);
        encoder.writeOctets(this.revStr0);
        encoder.writeOctets(this.revStr1);
        encoder.writeOctets(this.revStr2);
        encoder.writeOctets(this.revStr3);
        encoder.writeOctets(this.revStr4);
        encoder.writeOctets(this.revStr5);
        encoder.writeOctets(this.revStr6);
        encoder.writeOctets(this.revStr7);
        encoder.writeOctets(this.revStr8);
        encoder.writeOctets(this.revStr9);
        encoder.endSequence(mark);
    }

    public void printTo(PrintStream stream) {
        this.printTo(stream, 0);
    }
    /**
     * Emits 31 labelled lines at indent + 2 spaces, each ending with a comma except the last,
     * revstr9, then the closing brace at indent spaces without a newline. At indent 0 the output
     * starts with the header, then a line of two spaces and id = followed by the value, then
     * createtime in the same way.
     */
    public void printTo(PrintStream stream, int indent) {
        stream.println("{ -- SEQUENCE --");
        int i;
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("id = ");
        stream.print(this.id.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("createtime = ");
        stream.print(this.createTime.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("title = ");
        stream.print(ByteFormat.format(this.title));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("desc = ");
        stream.print(ByteFormat.format(this.desc));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("giftid = ");
        stream.print(this.giftId.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("giftnum = ");
        stream.print(this.giftNum.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        // The label differs from the field name. The nested list is passed indent + 2, and this
        // method then adds the comma and newline after it.
        stream.print("activeparticipantlist = ");
        this.participantList.print(stream, indent + 2);
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("participantnum = ");
        stream.print(this.participantNum.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("markernum = ");
        stream.print(this.markerNum.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        // totalPoint and averagePoint are printed and encoded as separate values, and nothing here
        // computes one from the other.
        stream.print("totalpoint = ");
        stream.print(this.totalPoint.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("averagepoint = ");
        stream.print(this.averagePoint.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("type = ");
        stream.print(this.type.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        // These labels are the lower-cased field names, so revInt1 prints as revint1.
        stream.print("revint1 = ");
        stream.print(this.revInt1.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revint2 = ");
        stream.print(this.revInt2.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revint3 = ");
        stream.print(this.revInt3.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revint4 = ");
        stream.print(this.revInt4.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revint5 = ");
        stream.print(this.revInt5.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revint6 = ");
        stream.print(this.revInt6.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revint7 = ");
        stream.print(this.revInt7.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revint8 = ");
        stream.print(this.revInt8.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revint9 = ");
        stream.print(this.revInt9.toString());
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        // The byte-array group prints from revstr0, matching its numbering from zero.
        stream.print("revstr0 = ");
        stream.print(ByteFormat.format(this.revStr0));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revstr1 = ");
        stream.print(ByteFormat.format(this.revStr1));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revstr2 = ");
        stream.print(ByteFormat.format(this.revStr2));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revstr3 = ");
        stream.print(ByteFormat.format(this.revStr3));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revstr4 = ");
        stream.print(ByteFormat.format(this.revStr4));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revstr5 = ");
        stream.print(ByteFormat.format(this.revStr5));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revstr6 = ");
        stream.print(ByteFormat.format(this.revStr6));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revstr7 = ");
        stream.print(ByteFormat.format(this.revStr7));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        stream.print("revstr8 = ");
        stream.print(ByteFormat.format(this.revStr8));
        stream.println(',');
        for(i = 0; i < indent + 2; ++i) {
            stream.print(' ');
        }

        // The last field uses println() without a comma, so no comma comes before the closing
        // brace.
        stream.print("revstr9 = ");
        stream.print(ByteFormat.format(this.revStr9));
        stream.println();
        for(i = 0; i < indent; ++i) {
            stream.print(' ');
        }

        stream.print('}');
    }

    @Override
    public String toString() {
        // The buffer collects everything printTo writes; closing the PrintStream flushes it before
        // the bytes are decoded with the platform default charset.
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        PrintStream stream = new PrintStream(buffer);
        this.printTo(stream);
        stream.close();
        return buffer.toString();
    }
}

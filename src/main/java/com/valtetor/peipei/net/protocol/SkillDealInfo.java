/*
 * Carries one record of twenty-nine elements, one of them a nested UserProfile, and moves it to
 * and from an ASN sequence or indented text. readFrom and writeTo visit the elements in one shared
 * order and hand the third element to skillInfo's own readFrom or writeTo, so its encoding sits
 * inside this sequence. dump prints the same order, with integers in decimal, byte arrays in hex
 * and skillInfo through its printTo. toString captures that output. Keeping the three member lists
 * in step is what lets an encoded value decode back into the same fields.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class SkillDealInfo {
	
	public BigInteger id;
	public BigInteger createTime;
	/**
	 * Created up front, unlike the other fields, because readFrom fills it in place through
	 * skillInfo.readFrom instead of assigning a new object. Setting it to null would make
	 * readFrom, writeTo and dump throw.
	 */
	public UserProfile skillInfo = new UserProfile();
	public BigInteger skillUid;
	public byte[] skillNick;
	public BigInteger participateUid;
	public byte[] participateNick;
	/**
	 * isDetain and isDeliver are plain integers like the rest. This class places no range on them
	 * and treats no value specially.
	 */
	public BigInteger isDetain;
	public BigInteger isDeliver;
	public BigInteger confirmTime;
	public BigInteger point;
	public byte[] comment;
	public BigInteger status;
	public BigInteger step;
	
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
	
	/**
	 * Reads the fields in declaration order, with the nested skillInfo read third, between
	 * createTime and skillUid. readSequenceEnd receives readSequenceStart's return value and is
	 * called only after all twenty-nine elements, the nested one included, have been read.
	 */
	public void readFrom(AsnDecoder _is) throws AsnException {
		int bak = _is.readSequenceStart();
		id = _is.readInteger();
		createTime = _is.readInteger();
		// This call uses the same decoder at the same position. Whatever skillInfo.readFrom
		// consumes decides where skillUid is read from, which ties the two classes' layouts
		// together.
		skillInfo.readFrom(_is);
		skillUid = _is.readInteger();
		skillNick = _is.readBytes();
		participateUid = _is.readInteger();
		participateNick = _is.readBytes();
		isDetain = _is.readInteger();
		isDeliver = _is.readInteger();
		confirmTime = _is.readInteger();
		point = _is.readInteger();
		comment = _is.readBytes();
		status = _is.readInteger();
		step = _is.readInteger();
		revInt0 = _is.readInteger();
		revInt1 = _is.readInteger();
		revInt2 = _is.readInteger();
		revInt3 = _is.readInteger();
		revInt4 = _is.readInteger();
		revInt5 = _is.readInteger();
		revInt6 = _is.readInteger();
		revInt7 = _is.readInteger();
		revInt8 = _is.readInteger();
		revInt9 = _is.readInteger();
		revStr0 = _is.readBytes();
		revStr1 = _is.readBytes();
		revStr2 = _is.readBytes();
		revStr3 = _is.readBytes();
		revStr4 = _is.readBytes();
		_is.readSequenceEnd(bak);
    }
	
	/**
	 * Writes the same twenty-nine elements in readFrom's order inside one start/end pair, so
	 * writeTo's output matches what readFrom expects to read back.
	 */
	public void writeTo(AsnEncoder _os) throws AsnException {
        int bak = _os.writeSequenceStart();
        _os.writeInteger(id);
        _os.writeInteger(createTime);
        // Hands the nested element to skillInfo, which writes into this same encoder between
        // createTime and skillUid.
        skillInfo.writeTo(_os);
        _os.writeInteger(skillUid);
        _os.writeBytes(skillNick);
        _os.writeInteger(participateUid);
        _os.writeBytes(participateNick);
        _os.writeInteger(isDetain);
        _os.writeInteger(isDeliver);
        _os.writeInteger(confirmTime);
        _os.writeInteger(point);
        _os.writeBytes(comment);
        _os.writeInteger(status);
        _os.writeInteger(step);
        _os.writeInteger(revInt0);
        _os.writeInteger(revInt1);
        _os.writeInteger(revInt2);
        _os.writeInteger(revInt3);
        _os.writeInteger(revInt4);
        _os.writeInteger(revInt5);
        _os.writeInteger(revInt6);
        _os.writeInteger(revInt7);
        _os.writeInteger(revInt8);
        _os.writeInteger(revInt9);
        _os.writeBytes(revStr0);
        _os.writeBytes(revStr1);
        _os.writeBytes(revStr2);
        _os.writeBytes(revStr3);
        _os.writeBytes(revStr4);
        _os.writeSequenceEnd(bak);
    }
	
	public void dump(PrintStream _os) {
        dump(_os, 0);
    }

    /**
     * Fields print one per line at _level + 2 spaces, each ending in a comma except revstr4. The
     * closing brace is at _level spaces with no newline, so at _level 0 fields sit in column 2 and
     * the brace in column 0. Every integer field must be non-null, since toString is called on it.
     */
    public void dump(PrintStream _os, int _level) {
        int _i = _level;
        _os.println("{ -- SEQUENCE --");
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("id = ");
        _os.print(id.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("createtime = ");
        _os.print(createTime.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("skillinfo = ");
        // Passes _level + 2, the indentation this field's label uses, so the nested printout is
        // told its depth. The comma that follows is printed wherever printTo's output ends.
        skillInfo.printTo(_os, _level + 2);
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("skilluid = ");
        _os.print(skillUid.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("skillnick = ");
        _os.print(ByteFormat.bytes2hex(skillNick));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("participateuid = ");
        _os.print(participateUid.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("participatenick = ");
        _os.print(ByteFormat.bytes2hex(participateNick));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("isdetain = ");
        _os.print(isDetain.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("isdeliver = ");
        _os.print(isDeliver.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("confirmtime = ");
        _os.print(confirmTime.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("point = ");
        _os.print(point.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("comment = ");
        _os.print(ByteFormat.bytes2hex(comment));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("status = ");
        _os.print(status.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("step = ");
        _os.print(step.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint0 = ");
        _os.print(revInt0.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint1 = ");
        _os.print(revInt1.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint2 = ");
        _os.print(revInt2.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint3 = ");
        _os.print(revInt3.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint4 = ");
        _os.print(revInt4.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint5 = ");
        _os.print(revInt5.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint6 = ");
        _os.print(revInt6.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint7 = ");
        _os.print(revInt7.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint8 = ");
        _os.print(revInt8.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint9 = ");
        _os.print(revInt9.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr0 = ");
        _os.print(ByteFormat.bytes2hex(revStr0));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr1 = ");
        _os.print(ByteFormat.bytes2hex(revStr1));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr2 = ");
        _os.print(ByteFormat.bytes2hex(revStr2));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr3 = ");
        _os.print(ByteFormat.bytes2hex(revStr3));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr4 = ");
        _os.print(ByteFormat.bytes2hex(revStr4));
        // revstr4 is the last element, so its line takes no comma before the closing brace.
        _os.println();
        for (_i = 0; _i < _level; ++_i) {
            _os.print(' ');
        }
        _os.print('}');
    }
    
    /**
     * Dumps at level 0 into an in-memory buffer. Closing the PrintStream flushes it, and the
     * buffer is decoded with the platform default charset into the returned String.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream _os = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_os);
        dump(_ps);
        _ps.close();
        return _os.toString();
    }

}

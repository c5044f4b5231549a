/*
 * Holds a paged response: a result code and message, a total count, a nested UserAndSkillList and
 * an isEnd value, carried as one ASN sequence. It can also be printed as indented text. The list
 * is created in the constructor and decoded into in place. isEnd follows the list on the wire, so
 * it is read only after the list's decode returns. The layout matches RedPacketListRes and
 * UserListRes, but not TopicListRes.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class UserAndSkillListRes {
	public BigInteger retCode;
    public byte[] retMsg;
    
    public BigInteger total;
    public UserAndSkillList userAndSkillList;
    public BigInteger isEnd;
    
    public UserAndSkillListRes() {
    	// Preallocates the list that read decodes into. total, isEnd, retCode and retMsg stay null
    	// until assigned.
    	userAndSkillList = new UserAndSkillList();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // Consumes retCode, retMsg, total, the list, then isEnd. Swapping total and isEnd would
        // misread both.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.total = _os.readInteger();
        this.userAndSkillList.decode(_os);
        this.isEnd = _os.readInteger();
        _os.endSequence(_mark_);
    }

    /**
     * Same field order as read. total and isEnd must be non-null because they are written as
     * integers.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        _os.writeInteger(this.total);
        this.userAndSkillList.encode(_os);
        _os.writeInteger(this.isEnd);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * At _level 0 the output is "{ -- SEQUENCE --", one two-space-indented line per field, and a
     * final "}". Every field line except isEnd ends with a comma.
     */
    public void printIndented(PrintStream _ps, int _level) {
        int _i;

        _ps.println("{ -- SEQUENCE --");

        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("retcode = ");
        _ps.print(retCode.toString());
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("retmsg = ");
        _ps.print(ByteFormat.toDisplayString(retMsg));
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("total = ");
        _ps.print(total.toString());
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("userandskilllist = ");
        // The nested list is printed at _level + 2. The comma that follows goes on the line where
        // the list's output ends.
        userAndSkillList.printIndented(_ps, _level+2);
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("isend = ");
        // The isEnd line is the last field line and ends without a comma.
        _ps.print(isEnd.toString());
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // print writes into a byte buffer, closing the stream flushes it, and the buffer is
        // returned as a String.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

/*
 * Holds a response with a result code, a result message and one nested UserAndSkillInfo. It is
 * read from and written to a single ASN sequence and can be printed as indented text. The
 * constructor creates the nested object so read fills it in place. write mirrors read's field
 * order, and toString builds on print.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class UserAndSkillInfoRes {
	public BigInteger retCode;
    public byte[] retMsg;
    
    public UserAndSkillInfo userAndSkillInfo;
    
    /**
     * The nested object must exist before read, because read calls decode on it. The two scalar
     * fields remain null until assigned.
     */
    public UserAndSkillInfoRes() {
    	userAndSkillInfo = new UserAndSkillInfo();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // Order is retCode, retMsg, then the nested info. The mark from beginSequence closes this
        // same sequence at the end.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.userAndSkillInfo.decode(_os);
        _os.endSequence(_mark_);
    }

    /**
     * Encodes the three fields in the order read expects. retCode and retMsg must be set first.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        this.userAndSkillInfo.encode(_os);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * Field lines are indented by _level + 2 spaces and the closing brace by _level. There is no
     * newline after the brace, so nesting stays under the caller's control.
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
        _ps.print("userandskillinfo = ");
        // The nested info prints itself two levels deeper. Because it is the last field, the line
        // ends without a comma.
        userAndSkillInfo.printIndented(_ps, _level+2);
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // Renders into an in-memory buffer and returns it decoded with the platform default
        // charset.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

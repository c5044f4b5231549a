/*
 * Holds a response with a result code, a result message and one nested UserInfo. It is encoded and
 * decoded as a single ASN sequence and can be printed as indented text. The constructor creates
 * the UserInfo so read can decode into it. write mirrors the field order. Printing the nested
 * value goes through its dump method rather than printIndented.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class UserInfoRes {

	public BigInteger retCode;
    public byte[] retMsg;
    
    public UserInfo userInfo;
    
    /**
     * The nested object must exist before read, which calls decode on it. The other two fields
     * stay null until assigned.
     */
    public UserInfoRes() {
    	userInfo = new UserInfo();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // Fields are consumed as retCode, retMsg, then userInfo. The mark from beginSequence
        // closes the same sequence.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.userInfo.decode(_os);
        _os.endSequence(_mark_);
    }

    /**
     * Writes the same three fields in the same order as read. retCode and retMsg must be non-null.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        this.userInfo.encode(_os);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * Field lines get _level + 2 spaces and the closing brace _level spaces, with no trailing
     * newline after the brace.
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
        _ps.print("userinfo = ");
        // The nested value is rendered with dump at the deeper level, and its line closes the
        // field list without a comma.
        userInfo.dump(_ps, _level+2);
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // Prints into a byte buffer, flushes it by closing the stream, and returns the text.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

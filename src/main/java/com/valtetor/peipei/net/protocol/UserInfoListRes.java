/*
 * Holds a response with a result code, a result message and one nested UserInfoList, with no total
 * or end flag. It is read from and written to one ASN sequence and can be printed as indented
 * text. The constructor creates the list so read can decode into it. write follows the same
 * three-field order.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class UserInfoListRes {
	public BigInteger retCode;
    public byte[] retMsg;
    
    public UserInfoList userInfoList;
    
    /**
     * The list is allocated here because read calls decode on this instance. retCode and retMsg
     * are left null.
     */
    public UserInfoListRes() {
    	userInfoList = new UserInfoList();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // Reads retCode, then retMsg, then the nested list. The mark pairs with endSequence to
        // close this sequence.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.userInfoList.decode(_os);
        _os.endSequence(_mark_);
    }

    /**
     * Encodes in the same order read uses. retCode and retMsg must be set beforehand.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        this.userInfoList.encode(_os);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * With _level 4, field lines start with six spaces and the closing brace with four. retCode
     * must be non-null for printing.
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
        _ps.print("userinfolist = ");
        // The nested list prints at _level + 2. As the last field, it is not followed by a comma.
        userInfoList.printIndented(_ps, _level+2);
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // Output goes to an in-memory buffer that becomes the returned String after the stream is
        // closed.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

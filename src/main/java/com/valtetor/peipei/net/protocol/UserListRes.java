/*
 * Holds a paged user list response: a result code and message, a total count, a nested
 * UserInfoList in the userList field and an isEnd value. It is carried as one ASN sequence and can
 * be printed as indented text. It wraps the same list type as UserInfoListRes, but adds total
 * before the list and isEnd after it. The list is created in the constructor and decoded into in
 * place.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class UserListRes {
	public BigInteger retCode;
    public byte[] retMsg;
    
    public BigInteger total;
    public UserInfoList userList;
    public BigInteger isEnd;
    
    /**
     * userList is preallocated because read calls decode on it. The BigInteger fields and retMsg
     * stay null until read or the caller sets them.
     */
    public UserListRes() {
    	userList = new UserInfoList();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // Order is retCode, retMsg, total, userList, isEnd. isEnd is taken from the decoder
        // position left after the list's decode.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.total = _os.readInteger();
        this.userList.decode(_os);
        this.isEnd = _os.readInteger();
        _os.endSequence(_mark_);
    }

    /**
     * Encodes fields in the order read expects. total and isEnd must be non-null BigIntegers.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        _os.writeInteger(this.total);
        this.userList.encode(_os);
        _os.writeInteger(this.isEnd);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * At _level 0 each field sits on its own line indented two spaces, for example "  isend = 1",
     * between "{ -- SEQUENCE --" and a closing "}".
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
        _ps.print("userlist = ");
        // The nested list prints two levels deeper, and the comma after it shares the line where
        // the list's output ends.
        userList.printIndented(_ps, _level+2);
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("isend = ");
        // isEnd is the final field, so its line has no trailing comma.
        _ps.print(isEnd.toString());
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // The text is built in memory through print and returned using the platform default
        // charset.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

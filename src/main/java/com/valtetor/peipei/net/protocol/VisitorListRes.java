/*
 * Holds a paged visitor response: a result code and message, a total count, a nested
 * BlackListResponse in the visitorList field and an isEnd value. It is moved through one ASN
 * sequence and can be printed as indented text. The nested object is created in the constructor
 * and decoded into in place. isEnd follows the nested list on the wire, the same layout used by
 * UserListRes and RedPacketListRes.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class VisitorListRes {

	public BigInteger retCode;
    public byte[] retMsg;
    public BigInteger total;
    public BlackListResponse visitorList;
    public BigInteger isEnd;
    
    /**
     * visitorList is preallocated because read calls decode on it. The other fields remain null
     * until assigned.
     */
    public VisitorListRes() {
    	visitorList = new BlackListResponse();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // Reads retCode, retMsg, total, visitorList, then isEnd. isEnd is taken right after the
        // nested decode returns.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.total = _os.readInteger();
        this.visitorList.decode(_os);
        this.isEnd = _os.readInteger();
        _os.endSequence(_mark_);
    }

    /**
     * Writes in the same order read consumes. total and isEnd must be non-null because they are
     * encoded as integers.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        _os.writeInteger(this.total);
        this.visitorList.encode(_os);
        _os.writeInteger(this.isEnd);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * At _level 0 the output opens with "{ -- SEQUENCE --", lists each field indented two spaces
     * with commas after all but isEnd, and ends with "}".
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
        _ps.print("visitorlist = ");
        // The nested list is printed at _level + 2. The comma that follows is placed on the line
        // where its output ends.
        visitorList.printIndented(_ps, _level+2);
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("isend = ");
        // isEnd must be non-null, since toString is called on it. Its line is the last one and
        // ends without a comma.
        _ps.print(isEnd.toString());
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // Renders into an in-memory buffer, flushes it by closing the PrintStream, and returns it
        // with the platform default charset.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }

}

/*
 * Holds a list response: a result code and message, an isEnd value, a total count and a nested
 * TopicList, moved through one ASN sequence and printable as indented text. Unlike
 * RedPacketListRes and UserListRes, isEnd comes before total and the list comes last. Any peer
 * reading or writing this message must follow this exact order. topicList is created in the
 * constructor and filled in place by decode.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class TopicListRes {

	public BigInteger retCode;
    public byte[] retMsg;
    
    public BigInteger isEnd;
    public BigInteger total;
    public TopicList topicList;
    
    /**
     * topicList is preallocated because read decodes into it. The other four fields stay null
     * until read or the caller sets them.
     */
    public TopicListRes() {
    	topicList = new TopicList();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // Order on the wire is retCode, retMsg, isEnd, total, then the list. Reading isEnd after
        // total, as the other list responses do, would give the wrong values here.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.isEnd = _os.readInteger();
        this.total = _os.readInteger();
        this.topicList.decode(_os);
        _os.endSequence(_mark_);
    }

    /**
     * Emits the fields in the same order as read. isEnd and total must both be non-null before
     * this is called.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        _os.writeInteger(this.isEnd);
        _os.writeInteger(this.total);
        this.topicList.encode(_os);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * Each field line is indented by _level + 2 spaces, and every line but the last ends with a
     * comma.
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
        _ps.print("isend = ");
        // isEnd and total are printed with BigInteger.toString, so both must be non-null.
        _ps.print(isEnd.toString());
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("total = ");
        _ps.print(total.toString());
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("topiclist = ");
        // The nested list prints at the deeper level. The following println ends the line without
        // a comma because the list is the last field.
        topicList.printIndented(_ps, _level+2);
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // Renders through print into a memory buffer and returns it as a String using the platform
        // default charset.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

/*
 * Holds a response with a result code and message, a total count and one nested FollowerItem
 * stored in the topic field. It is encoded and decoded as a single ASN sequence and can be printed
 * as indented text. The constructor creates the FollowerItem so read can decode straight into it.
 * write sends the same four fields in the same order.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class TopicRes {
	public BigInteger retCode;
    public byte[] retMsg;
    
    public BigInteger total;
    public FollowerItem topic;
    
    /**
     * topic is allocated up front because read calls decode on the existing instance. retCode,
     * retMsg and total stay null until assigned.
     */
    public TopicRes() {
    	topic = new FollowerItem();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // Fields are taken as retCode, retMsg, total, then the nested item. The mark pairs this
        // sequence's begin with its end.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.total = _os.readInteger();
        this.topic.decode(_os);
        _os.endSequence(_mark_);
    }

    /**
     * Write order must match read order exactly. total must be set, since it is written as an
     * integer like retCode.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        _os.writeInteger(this.total);
        this.topic.encode(_os);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * At _level 0 the output is "{ -- SEQUENCE --", then two-space-indented lines for retcode,
     * retmsg and total, then "  topic = " followed by the nested item, and finally "}".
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
        _ps.print("topic = ");
        // The nested item is printed at _level + 2 so its own fields sit deeper than this
        // message's fields.
        topic.printIndented(_ps, _level+2);
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // Closing the PrintStream flushes the buffered output before the buffer is turned into a
        // String.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

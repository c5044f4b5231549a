/*
 * Holds a response made of a result code, a result message and a nested ActCounter, and converts
 * it to and from one ASN sequence or to indented text. The constructor creates the nested
 * ActCounter so that read can fill it in place. The read and write methods handle the three fields
 * in the same order. toString renders the text through print and printIndented.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class ActCounterRes {

	public BigInteger retCode;
    public byte[] retMsg;
    
    public ActCounter actCounter;
    
    /**
     * The nested object is allocated here because read decodes into it and does not replace it.
     * Without it, read would throw a NullPointerException. retCode and retMsg stay null until read
     * runs or a caller sets them.
     */
    public ActCounterRes() {
    	actCounter = new ActCounter();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // The mark returned by beginSequence goes back to endSequence to close this sequence.
        // Fields are taken in order: retCode, retMsg, then the nested counter.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.actCounter.readFrom(_os);
        _os.endSequence(_mark_);
    }

    /**
     * Fields are written in exactly the order read consumes them, so changing the order in only
     * one method would break round trips. retCode and retMsg must be set before this is called.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        this.actCounter.writeTo(_os);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * Field lines are indented by _level + 2 spaces and the closing brace by _level spaces. No
     * newline follows the brace, so an enclosing printer decides what comes next.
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
        _ps.print("actcounter = ");
        // The nested value is printed with dump at the deeper level, and the line ends without a
        // comma because it is the last field.
        actCounter.dump(_ps, _level+2);
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }

}

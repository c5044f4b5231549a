/*
 * Holds a response with a result code, a result message and one nested Property in the
 * userProperty field. It is read from and written to a single ASN sequence and can be printed as
 * indented text. The constructor creates the Property so read can decode into it. write emits the
 * same three fields in the same order.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class UserPropertyRes {

	public BigInteger retCode;
    public byte[] retMsg;
    
    public Property userProperty;
    
    /**
     * Allocates the nested Property that read decodes into. Without it, read would throw a
     * NullPointerException. retCode and retMsg start null.
     */
    public UserPropertyRes() {
    	userProperty = new Property();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // retCode comes first, then retMsg, then the property. The mark from beginSequence is
        // returned to endSequence to close the sequence.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.userProperty.decode(_os);
        _os.endSequence(_mark_);
    }

    /**
     * Field order here must stay identical to read's. retCode and retMsg must be set before
     * encoding.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        this.userProperty.encode(_os);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * Lines for fields get _level + 2 spaces, and the closing brace gets _level spaces with no
     * newline after it.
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
        _ps.print("userproperty = ");
        // The property prints itself at the deeper level and, as the last field, is not followed
        // by a comma.
        userProperty.printIndented(_ps, _level+2);
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // print writes into a memory buffer, which is returned as a String after the stream is
        // closed.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

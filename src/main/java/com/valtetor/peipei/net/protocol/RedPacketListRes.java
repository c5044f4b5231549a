/*
 * Holds a paged list response: a result code and message, a total count, a nested RedPacketList
 * and an isEnd value. These travel as one ASN sequence and can be printed as indented text.
 * redPacketList is created once in the constructor, then filled by decode and emitted by encode.
 * The flag sits after the list, so it is read only once the nested list has been decoded.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

public class RedPacketListRes {
	public BigInteger retCode;
    public byte[] retMsg;
    
    public BigInteger total;
    public RedPacketList redPacketList;
    public BigInteger isEnd;//是否已经到最后那里
    
    public RedPacketListRes() {
    	// Only the list is preallocated, because read decodes into the existing instance. The
    	// three BigInteger fields and retMsg remain null until read or the caller assigns them.
    	redPacketList = new RedPacketList();
    }
    
    public void read(AsnDecoder _os) throws AsnException {
        // Order is retCode, retMsg, total, list, isEnd. isEnd is read from wherever the decoder
        // stands after redPacketList.decode returns.
        int _mark_ = _os.beginSequence();
        this.retCode = _os.readInteger();
        this.retMsg = _os.readBytes();
        this.total = _os.readInteger();
        this.redPacketList.decode(_os);
        this.isEnd = _os.readInteger();
        _os.endSequence(_mark_);
    }

    /**
     * Mirrors read field for field. total and isEnd must be non-null BigIntegers before encoding.
     */
    public void write(AsnEncoder _os) throws AsnException {
        int _mark_ = _os.beginSequence();
        _os.writeInteger(this.retCode);
        _os.writeBytes(this.retMsg);
        _os.writeInteger(this.total);
        this.redPacketList.encode(_os);
        _os.writeInteger(this.isEnd);
        _os.endSequence(_mark_);
    }

    public void print(PrintStream _ps) {
        printIndented(_ps, 0);
    }

    /**
     * At _level 0 the output starts with "{ -- SEQUENCE --", then one line per field indented two
     * spaces, for example "  total = 3,", and ends with "}" on its own line.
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
        _ps.print("redpacketlist = ");
        // The nested list prints itself at _level + 2. The comma after it lands on the same line
        // as the list's closing brace.
        redPacketList.printIndented(_ps, _level+2);
        _ps.println(',');
        for (_i = 0; _i < _level + 2; _i++) _ps.print(' ');
        _ps.print("isend = ");
        // isEnd is the last field, so its line ends without a comma.
        _ps.print(isEnd.toString());
        _ps.println();

        for (_i = 0; _i < _level; _i++) _ps.print(' ');
        _ps.print('}');
    }

    @Override
    public String toString() {
        // Output is rendered into an in-memory buffer. Closing the PrintStream flushes it before
        // the bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream _baos = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_baos);
        print(_ps);
        _ps.close();
        return _baos.toString();
    }
}

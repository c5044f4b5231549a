/*
 * Holds one account record as a value object that maps field for field onto a single ASN.1
 * SEQUENCE of eight integers followed by six octet strings. decode fills the public fields from an
 * AsnDecoder, and encode writes them back in the same order, so the two field lists must stay
 * identical or a round trip will misalign. printIndented renders the record as a readable block,
 * and print and toString are thin entry points onto it for a stream or a string.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class AccountInfo 
{
    /**
     * Integers are held as BigInteger, so a value of any length the decoder returns fits without
     * overflow.
     */
    public BigInteger id;
    public BigInteger followTime;
    public BigInteger followUid;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public BigInteger revInt2;
    public BigInteger revInt3;
    public BigInteger revInt4;
    /**
     * Octet strings stay as raw bytes with no charset applied, and printing shows them through
     * ByteFormat.
     */
    public byte[] alias;
    public byte[] revStr1;
    public byte[] revStr2;
    public byte[] revStr3;
    public byte[] revStr4;
    public byte[] revStr5;
    
    /**
     * Reads fourteen elements inside one sequence and overwrites every field. The call order here
     * is the element order expected on the wire: all integers first, then all octet strings.
     */
    public void decode(AsnDecoder decoder) throws AsnException {
        AsnDecoder _decoder = decoder;

        // The position returned by beginSequence is passed back to endSequence, so the two calls
        // must stay paired around the field reads.
        int _initialPosition = _decoder.beginSequence();

        this.id = _decoder.decodeInteger();
        this.followTime = _decoder.decodeInteger();
        this.followUid = _decoder.decodeInteger();
        this.revInt0 = _decoder.decodeInteger();
        this.revInt1 = _decoder.decodeInteger();
        this.revInt2 = _decoder.decodeInteger();
        this.revInt3 = _decoder.decodeInteger();
        this.revInt4 = _decoder.decodeInteger();
        this.alias = _decoder.decodeOctetString();
        this.revStr1 = _decoder.decodeOctetString();
        this.revStr2 = _decoder.decodeOctetString();
        this.revStr3 = _decoder.decodeOctetString();
        this.revStr4 = _decoder.decodeOctetString();
        this.revStr5 = _decoder.decodeOctetString();

        _decoder.endSequence(_initialPosition);
    }
    
    /**
     * Writes the fields in exactly the order decode reads them, so changing one list without the
     * other breaks round trips.
     */
    public void encode(AsnEncoder encoder) throws AsnException {
        AsnEncoder _encoder = encoder;

        int _initialPosition = _encoder.beginSequence();

        _encoder.encodeInteger(this.id);
        _encoder.encodeInteger(this.followTime);
        _encoder.encodeInteger(this.followUid);
        _encoder.encodeInteger(this.revInt0);
        _encoder.encodeInteger(this.revInt1);
        _encoder.encodeInteger(this.revInt2);
        _encoder.encodeInteger(this.revInt3);
        _encoder.encodeInteger(this.revInt4);
        _encoder.encodeOctetString(this.alias);
        _encoder.encodeOctetString(this.revStr1);
        _encoder.encodeOctetString(this.revStr2);
        _encoder.encodeOctetString(this.revStr3);
        _encoder.encodeOctetString(this.revStr4);
        _encoder.encodeOctetString(this.revStr5);

        _encoder.endSequence(_initialPosition);
    }
    
    public void print(PrintStream _out) {
        this.printIndented(_out, 0);
    }
    
    /**
     * Field lines get _indentLevel + 2 spaces and the closing brace gets _indentLevel spaces. The
     * opening line gets none, because the caller has already placed the cursor, for example after
     * a label. At level 0 the fields start at column 2 and '}' sits at column 0. No newline
     * follows '}'. Each BigInteger field must be non-null, since toString is called on it.
     */
    public void printIndented(PrintStream _out, int _indentLevel) {
        int _i;
        _out.println("{ -- SEQUENCE --");
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("id = "); _out.print(this.id.toString()); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("followtime = "); _out.print(this.followTime.toString()); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("followuid = "); _out.print(this.followUid.toString()); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("revint0 = "); _out.print(this.revInt0.toString()); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("revint1 = "); _out.print(this.revInt1.toString()); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("revint2 = "); _out.print(this.revInt2.toString()); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("revint3 = "); _out.print(this.revInt3.toString()); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("revint4 = "); _out.print(this.revInt4.toString()); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("alias = "); _out.print(ByteFormat.format(this.alias)); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("revstr1 = "); _out.print(ByteFormat.format(this.revStr1)); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("revstr2 = "); _out.print(ByteFormat.format(this.revStr2)); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("revstr3 = "); _out.print(ByteFormat.format(this.revStr3)); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        _out.print("revstr4 = "); _out.print(ByteFormat.format(this.revStr4)); _out.println(',');
        for (_i = 0; _i < _indentLevel + 2; _i++) _out.print(' ');
        // The last field ends with a bare newline instead of a comma.
        _out.print("revstr5 = "); _out.print(ByteFormat.format(this.revStr5)); _out.println();
        for (_i = 0; _i < _indentLevel; _i++) _out.print(' ');
        _out.print('}');
    }
    
	/**
	 * Prints into an in-memory buffer and returns its bytes as text in the platform default
	 * charset. Closing the PrintStream first flushes it before the bytes are read.
	 */
	@Override
	public String toString() {
		//把这个对象打印成一个字符串，并且返回这个字符串
        ByteArrayOutputStream _os = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_os);
        this.print(_ps);
        _ps.close();
        return _os.toString();
	}
}

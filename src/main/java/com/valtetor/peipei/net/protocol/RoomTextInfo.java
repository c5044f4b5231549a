/*
 * Carries one fourteen-element record that can be decoded from an ASN sequence, encoded to one,
 * and printed as indented text. readFrom and writeTo walk the fields in the same order, so a value
 * that is read and written back keeps its element layout. Any change to one of those lists has to
 * be made in the other. dump renders integers in decimal and byte arrays in hex, and toString
 * returns that rendering as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RoomTextInfo {

    /**
     * Text-like fields such as txt and ownerNick stay raw bytes throughout, and no charset is
     * applied to them in this class.
     */
    public byte[] txt;
    public BigInteger ownerUid;
    public byte[] ownerNick;
    public BigInteger roomId;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public BigInteger revInt2;
    public BigInteger revInt3;
    public BigInteger revInt4;

    public byte[] revStr0;
    public byte[] revStr1;
    public byte[] revStr2;
    public byte[] revStr3;
    public byte[] revStr4;

    /**
     * Overwrites every field from the next sequence in the stream. The ten rev fields follow
     * roomId, with all five integers before any of the five byte arrays, and that position alone
     * identifies each one.
     */
    public void readFrom(AsnDecoder _is) throws AsnException {
        int bak = _is.readSequenceStart();
        txt = _is.readBytes();
        ownerUid = _is.readInteger();
        ownerNick = _is.readBytes();
        roomId = _is.readInteger();
        revInt0 = _is.readInteger();
        revInt1 = _is.readInteger();
        revInt2 = _is.readInteger();
        revInt3 = _is.readInteger();
        revInt4 = _is.readInteger();
        revStr0 = _is.readBytes();
        revStr1 = _is.readBytes();
        revStr2 = _is.readBytes();
        revStr3 = _is.readBytes();
        revStr4 = _is.readBytes();
        _is.readSequenceEnd(bak);
    }

    /**
     * Emits the elements in exactly readFrom's order between a paired start and end call. The int
     * from writeSequenceStart is handed back to writeSequenceEnd unchanged.
     */
    public void writeTo(AsnEncoder _os) throws AsnException {
        int bak = _os.writeSequenceStart();
        _os.writeBytes(txt);
        _os.writeInteger(ownerUid);
        _os.writeBytes(ownerNick);
        _os.writeInteger(roomId);
        _os.writeInteger(revInt0);
        _os.writeInteger(revInt1);
        _os.writeInteger(revInt2);
        _os.writeInteger(revInt3);
        _os.writeInteger(revInt4);
        _os.writeBytes(revStr0);
        _os.writeBytes(revStr1);
        _os.writeBytes(revStr2);
        _os.writeBytes(revStr3);
        _os.writeBytes(revStr4);
        _os.writeSequenceEnd(bak);
    }

    public void dump(PrintStream _os) {
        dump(_os, 0);
    }

    /**
     * Every integer field must be non-null here, since toString is called on it. Fields print one
     * per line at _level + 2 spaces, each followed by a comma except revstr4, and the closing
     * brace lands at _level spaces. At _level 2 that puts fields in column 4 and the brace in
     * column 2.
     */
    public void dump(PrintStream _os, int _level) {
        int _i = _level;
        _os.println("{ -- SEQUENCE --");
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("txt = ");
        _os.print(ByteFormat.bytes2hex(txt));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("owneruid = ");
        _os.print(ownerUid.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("ownernick = ");
        _os.print(ByteFormat.bytes2hex(ownerNick));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("roomid = ");
        _os.print(roomId.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint0 = ");
        _os.print(revInt0.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint1 = ");
        _os.print(revInt1.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint2 = ");
        _os.print(revInt2.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint3 = ");
        _os.print(revInt3.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revint4 = ");
        _os.print(revInt4.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr0 = ");
        _os.print(ByteFormat.bytes2hex(revStr0));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr1 = ");
        _os.print(ByteFormat.bytes2hex(revStr1));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr2 = ");
        _os.print(ByteFormat.bytes2hex(revStr2));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr3 = ");
        _os.print(ByteFormat.bytes2hex(revStr3));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr4 = ");
        _os.print(ByteFormat.bytes2hex(revStr4));
        // This is the last field, so the line ends with no comma and the separators number one
        // fewer than the fields.
        _os.println();
        for (_i = 0; _i < _level; ++_i) {
            _os.print(' ');
        }
        _os.print('}');
    }

    /**
     * Dumps at level 0 into memory and closes the PrintStream to flush it. It then decodes the
     * buffer with the platform default charset.
     */
    @Override
    public String toString() {
        ByteArrayOutputStream _os = new ByteArrayOutputStream();
        PrintStream _ps = new PrintStream(_os);
        dump(_ps);
        _ps.close();
        return _os.toString();
    }

}

/*
 * Decodes one ASN sequence of ten elements into public fields and renders them as indented text.
 * readFrom has to run first, because every field is null until then and dump calls toString on
 * each integer field. toString simply captures dump's output as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnException;
import com.asn.codec.AsnDecoder;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RoomAdminInfo {

    public BigInteger createTime;
    public BigInteger uid;
    /**
     * Held as raw bytes: nothing here decodes them as text, and dump shows them in hex.
     */
    public byte[] nick;
    public BigInteger ownerUid;
    public BigInteger roomId;
    public BigInteger toRole;
    public BigInteger revInt0;
    public BigInteger revInt1;

    public byte[] revStr0;
    public byte[] revStr1;

    public void readFrom(AsnDecoder _is) throws AsnException {
        // The int from readSequenceStart goes back unchanged to readSequenceEnd, pairing the two
        // calls. The reads between them consume elements strictly in order, so moving one line
        // shifts every later field onto the wrong element.
        int bak = _is.readSequenceStart();
        createTime = _is.readInteger();
        uid = _is.readInteger();
        nick = _is.readBytes();
        ownerUid = _is.readInteger();
        roomId = _is.readInteger();
        toRole = _is.readInteger();
        revInt0 = _is.readInteger();
        revInt1 = _is.readInteger();
        revStr0 = _is.readBytes();
        revStr1 = _is.readBytes();
        _is.readSequenceEnd(bak);
    }

    public void dump(PrintStream _os) {
        dump(_os, 0);
    }

    /**
     * Each field gets its own line indented by _level + 2 spaces, with a trailing comma on all but
     * the last. The closing brace sits at _level spaces with no newline after it, so at _level 0
     * fields start in column 2 and the brace in column 0.
     */
    public void dump(PrintStream _os, int _level) {
        int _i = _level;
        _os.println("{ -- SEQUENCE --");
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("createtime = ");
        _os.print(createTime.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("uid = ");
        _os.print(uid.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("nick = ");
        _os.print(ByteFormat.bytes2hex(nick));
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
        _os.print("roomid = ");
        _os.print(roomId.toString());
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("torole = ");
        _os.print(toRole.toString());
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
        _os.print("revstr0 = ");
        _os.print(ByteFormat.bytes2hex(revStr0));
        _os.println(',');
        for (_i = 0; _i < _level + 2; ++_i) {
            _os.print(' ');
        }
        _os.print("revstr1 = ");
        _os.print(ByteFormat.bytes2hex(revStr1));
        _os.println();
        for (_i = 0; _i < _level; ++_i) {
            _os.print(' ');
        }
        _os.print('}');
    }

    /**
     * Dumps at level 0 into an in-memory buffer. Closing the PrintStream flushes it before the
     * bytes become a String in the platform default charset.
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

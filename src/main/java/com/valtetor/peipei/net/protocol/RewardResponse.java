/*
 * Holds a result code, a message, gold and silver coin amounts and three further integers, and
 * converts them to and from an ASN sequence. readFrom and writeTo traverse the seven fields in one
 * fixed order, so the two must be edited together. dump prints the fields as indented text, and
 * toString returns that text.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class RewardResponse
{
    public BigInteger retCode;
    public byte[]     retMsg;
    public BigInteger rewardGoldCoin;
    public BigInteger rewardSilverCoin;
    public BigInteger revInt0;
    public BigInteger revInt1;
    public BigInteger revInt2;

    public RewardResponse()
    {
    }

    /**
     * Reads retCode, then retMsg as an octet string, then the five integers. The position from
     * beginSequence is returned to endSequence after revInt2.
     */
    public void readFrom( com.asn.codec.AsnDecoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

         retCode = _os.readInteger();

         retMsg = _os.readOctetString();

         rewardGoldCoin = _os.readInteger();

         rewardSilverCoin = _os.readInteger();

         revInt0 = _os.readInteger();

         revInt1 = _os.readInteger();

         revInt2 = _os.readInteger();
        _os.endSequence(_pos_);
    }

    /**
     * Writes the fields in exactly the order readFrom reads them; retMsg is the only octet string,
     * at the second slot.
     */
    public void writeTo( com.asn.codec.AsnEncoder _os ) throws com.asn.codec.AsnException
    {
        int _pos_ = _os.beginSequence();

        _os.writeInteger( retCode );

        _os.writeOctetString( retMsg );

        _os.writeInteger( rewardGoldCoin );

        _os.writeInteger( rewardSilverCoin );

        _os.writeInteger( revInt0 );

        _os.writeInteger( revInt1 );

        _os.writeInteger( revInt2 );
        _os.endSequence(_pos_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    /**
     * One line per field, indented level + 2 spaces with a trailing comma, except revInt2, which
     * ends with a bare newline. The brace is indented by level and left without a newline, so an
     * enclosing dump can append a comma. Each BigInteger field must be set, since toString is
     * called on it.
     */
    public void dump(PrintStream _out, int level)
    {
        int i;
        _out.println("{ -- SEQUENCE --");
        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("retcode = ");
        _out.print(retCode.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("retmsg = ");
        _out.print(ByteFormat.toDisplayString(retMsg));
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("rewardgoldcoin = ");
        _out.print(rewardGoldCoin.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("rewardsilvercoin = ");
        _out.print(rewardSilverCoin.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revint0 = ");
        _out.print(revInt0.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revint1 = ");
        _out.print(revInt1.toString());
        _out.println(',');

        for (i = 0; i < level +2; i++) _out.print(' ');
        _out.print("revint2 = ");
        _out.print(revInt2.toString());
        _out.println();

        for (i = 0; i < level; i++) _out.print(' ');
        _out.print('}');
    }

    @Override
    public String toString()
    {
        // Captures the level-0 dump in an in-memory buffer. Closing the PrintStream flushes it
        // before conversion to a String with the default charset.
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(os);
        dump(ps);
        ps.close();
        return os.toString();
    }
}

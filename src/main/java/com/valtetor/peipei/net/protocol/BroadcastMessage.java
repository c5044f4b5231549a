/*
 * Represents a broadcast message of nineteen fields and converts it to and from an ASN sequence.
 * The fields are integers, byte arrays and two nested structures. readFrom and writeTo walk the
 * fields in one fixed order. They hand the sender to UserInfo and the recipients to UserInfoList,
 * whose own calls read or write those parts at their place inside this sequence. dump renders
 * every field as indented text, passing a deeper level to the two nested structures, and toString
 * returns that text.
 */
package com.valtetor.peipei.net.protocol;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

//广播消息结构
public class BroadcastMessage {
     public BigInteger id;
     public BigInteger broadcastType;
     public BigInteger createTime;
     /**
      * Created up front because readFrom decodes into this existing object rather than assigning a
      * new one. If it were null, readFrom would throw a NullPointerException at that step.
      */
     public UserInfo senderUser = new UserInfo();
     /**
      * Message text is kept as raw bytes with no character set applied here. dump prints it
      * through ByteFormat.format.
      */
     public byte[] contentText;
     /**
      * Also created up front, for the same reason as senderUser: toUsers.decode fills it in place.
      */
     public UserInfoList toUsers = new UserInfoList();
     public BigInteger broadcastStatus;
     public BigInteger animationId;
     public BigInteger revInt1;
     public BigInteger revInt2;
     public BigInteger revInt3;
     public byte[] voiceInfo;
     public byte[] picKey;
     public byte[] dataList;
     public byte[] revStr3;
     public byte[] revStr4;
     public byte[] revStr5;
     public byte[] revStr6;
     public byte[] revStr7;

    public BroadcastMessage () {
    }

    public void readFrom(com.asn.codec.AsnDecoder _istream)
         throws com.asn.codec.AsnException
    {
        // The marker from beginSequence is paired with the final endSequence, which encloses all
        // nineteen fields, the nested ones included.
        int _$size_log_ = _istream.beginSequence();
        id = _istream.readInteger();
        broadcastType = _istream.readInteger();
        createTime = _istream.readInteger();
        // The sender is decoded in place at this position, between createTime and contentText, and
        // writeTo uses the same slot. Moving either call alone shifts every later field onto the
        // wrong value.
        senderUser.decode(_istream);
        contentText = _istream.readOctets();
        toUsers.decode(_istream);
        broadcastStatus = _istream.readInteger();
        animationId = _istream.readInteger();
        revInt1 = _istream.readInteger();
        revInt2 = _istream.readInteger();
        revInt3 = _istream.readInteger();
        voiceInfo = _istream.readOctets();
        picKey = _istream.readOctets();
        dataList = _istream.readOctets();
        revStr3 = _istream.readOctets();
        revStr4 = _istream.readOctets();
        revStr5 = _istream.readOctets();
        revStr6 = _istream.readOctets();
        revStr7 = _istream.readOctets();
        _istream.endSequence(_$size_log_);
    }

    public void writeTo(com.asn.codec.AsnEncoder _ostream)
         throws com.asn.codec.AsnException
    {
        // The write order mirrors readFrom field for field. Adding a field means inserting it at
        // the same position in both methods.
        int _$seqsp_ = _ostream.beginSequence();
        _ostream.writeInteger(id);
        _ostream.writeInteger(broadcastType);
        _ostream.writeInteger(createTime);
        // The nested structure writes its encoding into the same stream at this point, between
        // createTime and contentText.
        senderUser.encode(_ostream);
        _ostream.writeOctets(contentText);
        toUsers.encode(_ostream);
        _ostream.writeInteger(broadcastStatus);
        _ostream.writeInteger(animationId);
        _ostream.writeInteger(revInt1);
        _ostream.writeInteger(revInt2);
        _ostream.writeInteger(revInt3);
        _ostream.writeOctets(voiceInfo);
        _ostream.writeOctets(picKey);
        _ostream.writeOctets(dataList);
        _ostream.writeOctets(revStr3);
        _ostream.writeOctets(revStr4);
        _ostream.writeOctets(revStr5);
        _ostream.writeOctets(revStr6);
        _ostream.writeOctets(revStr7);
        _ostream.endSequence(_$seqsp_);
    }

    public void dump(PrintStream _out)
    {
        dump(_out, 0);
    }

    public void dump(PrintStream _out, int _level)
    {
        int _i, _subLevel;
        // _subLevel, two more than _level, is the level passed to the nested sender and recipient
        // dumps. With _level 0 they receive 2, the same column where this structure's own field
        // names start.
        _subLevel = _level + 2;

        _out.println("{ -- SEQUENCE --");

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("id = ");

        _out.print(id.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("broadcasttype = ");

        _out.print(broadcastType.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("createtime = ");

        _out.print(createTime.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        // The printed label is "senduser", not the field name, just as contentText prints as
        // "contenttxt". Searching dump output for the field names will not find these two.
        _out.print("senduser = ");

        senderUser.dump(_out, _subLevel);

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("contenttxt = ");

        // Byte fields go through ByteFormat.format rather than being printed directly. Printing a
        // Java array directly shows only its type and hash code.
        _out.print(com.asn.util.ByteFormat.format(contentText));

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("tousers = ");

        toUsers.printIndented(_out, _subLevel);

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("broadcaststatus = ");

        _out.print(broadcastStatus.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("animationid = ");

        _out.print(animationId.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("revint1 = ");

        _out.print(revInt1.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("revint2 = ");

        _out.print(revInt2.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("revint3 = ");

        _out.print(revInt3.toString());

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("voiceinfo = ");

        _out.print(com.asn.util.ByteFormat.format(voiceInfo));

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("pickey = ");

        _out.print(com.asn.util.ByteFormat.format(picKey));

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("datalist = ");

        _out.print(com.asn.util.ByteFormat.format(dataList));

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("revstr3 = ");

        _out.print(com.asn.util.ByteFormat.format(revStr3));

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("revstr4 = ");

        _out.print(com.asn.util.ByteFormat.format(revStr4));

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("revstr5 = ");

        _out.print(com.asn.util.ByteFormat.format(revStr5));

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("revstr6 = ");

        _out.print(com.asn.util.ByteFormat.format(revStr6));

        _out.println(',');

        for ( _i = 0 ; _i < (_level + 2) ; _i++)
        {
            _out.print(' ');
        }

        _out.print("revstr7 = ");

        _out.print(com.asn.util.ByteFormat.format(revStr7));

        // revStr7 is the last field, so it ends with a newline instead of a comma before the
        // closing brace.
        _out.println();

        for ( _i = 0 ; _i < _level ; _i++)
        {
            _out.print(' ');
        }

        _out.print('}');
    }

    @Override
    public String toString()
    {
        ByteArrayOutputStream o = new ByteArrayOutputStream();

        PrintStream p = new PrintStream(o);

        dump(p);

        // Closing flushes p so every printed character is in o before o is turned into a string
        // with the platform default charset.
        p.close();

        return o.toString();
    }
}

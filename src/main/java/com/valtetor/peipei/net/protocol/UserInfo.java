/*
 * Carries a user record of fifty wire elements, twenty-five INTEGERs and twenty-five OCTET
 * STRINGs, read and written in one fixed order inside a SEQUENCE. decode fills the public fields
 * from an AsnDecoder, encode writes them back in the same order, and dump prints each one as a
 * labelled, indented line that toString captures. The three methods share only the fields. A field
 * added to one must go in at the same position in the other two and in the peer's layout, or every
 * later element is misread.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;
import com.asn.util.ByteFormat;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

/**
 * Fields start null and decode assigns all fifty. A caller building a record for encode or dump
 * must set them itself, since dump calls toString on every BigInteger field.
 */
public class UserInfo
{
    /**
     * uid is the first element of the sequence and the first line dump prints.
     */
    public BigInteger uid;

    public byte[] username;

    public BigInteger createTime;

    public byte[] nick;

    /**
     * pwd, token, auth and phonePwd are byte arrays that dump prints like any other field, so
     * toString output includes their display form.
     */
    public byte[] pwd;

    public byte[] email;

    public byte[] phone;

    /**
     * Integer fields such as sex and phoneOs go through readInteger and writeInteger as
     * BigInteger, so they keep their full range rather than being narrowed to an int.
     */
    public BigInteger sex;

    public byte[] imei;

    public byte[] osVersion;

    public BigInteger phoneOs;

    public byte[] phoneBrand;

    public BigInteger appVer;

    public BigInteger logNum;

    public BigInteger lastLogTime;

    public byte[] token;

    public byte[] auth;

    public BigInteger authExpireTime;

    public BigInteger type;

    public BigInteger birthday;

    public BigInteger userStatus;

    public byte[] headPicKey;

    public byte[] verifyCode;

    public BigInteger noBreakLogs;

    public byte[] mailCode;

    public byte[] city;

    public BigInteger forbidTime;

    public byte[] showPicKey;

    public BigInteger chatThreshold;

    public BigInteger rankNum;

    public BigInteger isLocale;

    public BigInteger inviteUid;

    /**
     * The six revInt fields form one run between inviteUid and channel, read and written in index
     * order.
     */
    public BigInteger revInt0;

    public BigInteger revInt1;

    public BigInteger revInt2;

    public BigInteger revInt3;

    public BigInteger revInt4;

    public BigInteger revInt5;

    /**
     * channel through revStr10 form the run of ten OCTET STRINGs after the revInt fields and
     * before wealth.
     */
    public byte[] channel;

    public byte[] gradeInfo;

    public byte[] voiceDescKey;

    public byte[] authPicKey;

    public byte[] phonePwd;

    public byte[] firstRechargeInfo;

    /**
     * decode, encode and the dump label all use the spelling chatThreshholdGift, so renaming the
     * field means changing all three.
     */
    public byte[] chatThreshholdGift;
    
    /**
     * revStr8, revStr9 and revStr10 are the only revStr fields here. They sit between
     * chatThreshholdGift and wealth.
     */
    public byte[] revStr8;
    
    public byte[] revStr9;

    public byte[] revStr10;

    /**
     * wealth and charm follow revStr10 at the end of the record; the chat login reply carries them.
     */
    public BigInteger wealth;

    /**
     * charm is the last element. After it decode closes the sequence, and dump prints no trailing
     * comma.
     */
    public BigInteger charm;

    
    public void decode(AsnDecoder decoder) throws AsnException
    {
        // Each read takes the next element in wire order, so this order must match encode and the
        // sender. The value from beginSequence closes the sequence at endSequence.
        int seqDecodeLen = decoder.beginSequence();        
        uid = decoder.readInteger();
        username = decoder.readOctetString();
        createTime = decoder.readInteger();
        nick = decoder.readOctetString();
        pwd = decoder.readOctetString();
        email = decoder.readOctetString();
        phone = decoder.readOctetString();
        sex = decoder.readInteger();
        imei = decoder.readOctetString();
        osVersion = decoder.readOctetString();
        // The types alternate unevenly, as here where osVersion is an OCTET STRING and phoneOs
        // right after it an INTEGER. The read method at each slot therefore has to match the
        // element's type on the wire.
        phoneOs = decoder.readInteger();
        phoneBrand = decoder.readOctetString();
        appVer = decoder.readInteger();
        logNum = decoder.readInteger();
        lastLogTime = decoder.readInteger();
        token = decoder.readOctetString();
        auth = decoder.readOctetString();
        authExpireTime = decoder.readInteger();
        type = decoder.readInteger();
        birthday = decoder.readInteger();
        userStatus = decoder.readInteger();
        headPicKey = decoder.readOctetString();
        verifyCode = decoder.readOctetString();
        noBreakLogs = decoder.readInteger();
        mailCode = decoder.readOctetString();
        city = decoder.readOctetString();
        forbidTime = decoder.readInteger();
        showPicKey = decoder.readOctetString();
        // chatThreshold is an INTEGER, while chatThreshholdGift, read much later, is an OCTET
        // STRING.
        chatThreshold = decoder.readInteger();
        rankNum = decoder.readInteger();
        isLocale = decoder.readInteger();
        inviteUid = decoder.readInteger();
        // revInt0 to revInt5 are read back to back, straight after inviteUid.
        revInt0 = decoder.readInteger();
        revInt1 = decoder.readInteger();
        revInt2 = decoder.readInteger();
        revInt3 = decoder.readInteger();
        revInt4 = decoder.readInteger();
        revInt5 = decoder.readInteger();
        channel = decoder.readOctetString();
        gradeInfo = decoder.readOctetString();
        voiceDescKey = decoder.readOctetString();
        authPicKey = decoder.readOctetString();
        phonePwd = decoder.readOctetString();
        firstRechargeInfo = decoder.readOctetString();
        chatThreshholdGift = decoder.readOctetString();
        revStr8 = decoder.readOctetString();
        revStr9 = decoder.readOctetString();
        revStr10 = decoder.readOctetString();
        // wealth and charm are read last, after the ten trailing OCTET STRINGs.
        wealth = decoder.readInteger();
        charm = decoder.readInteger();
        // The boolean from endSequence is not used here; the fixed count of reads decides where
        // the record ends.
        decoder.endSequence(seqDecodeLen);
    }
    
    public void encode(AsnEncoder encoder) throws AsnException
    {
        // Writes the same fifty fields in decode's order, so encoding a decoded record reproduces
        // its element sequence.
        int seqEncodeLen = encoder.beginSequence();                
        encoder.writeInteger(uid);
        encoder.writeOctetString(username);
        encoder.writeInteger(createTime);
        encoder.writeOctetString(nick);
        encoder.writeOctetString(pwd);
        encoder.writeOctetString(email);
        encoder.writeOctetString(phone);
        encoder.writeInteger(sex);
        encoder.writeOctetString(imei);
        encoder.writeOctetString(osVersion);
        encoder.writeInteger(phoneOs);
        encoder.writeOctetString(phoneBrand);
        encoder.writeInteger(appVer);
        encoder.writeInteger(logNum);
        encoder.writeInteger(lastLogTime);
        encoder.writeOctetString(token);
        encoder.writeOctetString(auth);
        encoder.writeInteger(authExpireTime);
        encoder.writeInteger(type);
        encoder.writeInteger(birthday);
        encoder.writeInteger(userStatus);
        encoder.writeOctetString(headPicKey);
        encoder.writeOctetString(verifyCode);
        encoder.writeInteger(noBreakLogs);
        encoder.writeOctetString(mailCode);
        encoder.writeOctetString(city);
        encoder.writeInteger(forbidTime);
        encoder.writeOctetString(showPicKey);
        encoder.writeInteger(chatThreshold);
        encoder.writeInteger(rankNum);
        encoder.writeInteger(isLocale);
        encoder.writeInteger(inviteUid);
        encoder.writeInteger(revInt0);
        encoder.writeInteger(revInt1);
        encoder.writeInteger(revInt2);
        encoder.writeInteger(revInt3);
        encoder.writeInteger(revInt4);
        encoder.writeInteger(revInt5);
        encoder.writeOctetString(channel);
        encoder.writeOctetString(gradeInfo);
        encoder.writeOctetString(voiceDescKey);
        encoder.writeOctetString(authPicKey);
        encoder.writeOctetString(phonePwd);
        encoder.writeOctetString(firstRechargeInfo);
        encoder.writeOctetString(chatThreshholdGift);
        encoder.writeOctetString(revStr8);
        encoder.writeOctetString(revStr9);
        encoder.writeOctetString(revStr10);
        // wealth and charm are written last, matching their place in decode.
        encoder.writeInteger(wealth);
        encoder.writeInteger(charm);
        encoder.endSequence(seqEncodeLen);
    }
    
    public void dump(PrintStream s)
    {
        dump(s, 0);
    }
    
    public void dump(PrintStream s, int indent) 
    {
        // Every field line below begins with indent + 2 spaces, so with indent 0 and uid 42 the
        // first field line reads '  uid = 42,'.
        s.println("{ -- SEQUENCE --");
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("uid = ");
        s.print(uid.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("username = ");
        // Byte fields print through ByteFormat.toDisplayString and integer fields through
        // BigInteger.toString, following each field's type.
        s.print(ByteFormat.toDisplayString(username));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("createtime = ");
        s.print(createTime.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("nick = ");
        s.print(ByteFormat.toDisplayString(nick));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("pwd = ");
        s.print(ByteFormat.toDisplayString(pwd));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("email = ");
        s.print(ByteFormat.toDisplayString(email));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("phone = ");
        s.print(ByteFormat.toDisplayString(phone));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("sex = ");
        s.print(sex.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("imei = ");
        s.print(ByteFormat.toDisplayString(imei));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        // The label is osver, not osVersion. Labels are fixed lowercase text, so renaming a field
        // leaves its printed label unchanged.
        s.print("osver = ");
        s.print(ByteFormat.toDisplayString(osVersion));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("phoneos = ");
        s.print(phoneOs.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("phonebrand = ");
        s.print(ByteFormat.toDisplayString(phoneBrand));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("appver = ");
        s.print(appVer.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("lognum = ");
        s.print(logNum.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("lastlogtime = ");
        s.print(lastLogTime.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("token = ");
        s.print(ByteFormat.toDisplayString(token));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("auth = ");
        s.print(ByteFormat.toDisplayString(auth));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("authexpiretime = ");
        s.print(authExpireTime.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("type = ");
        s.print(type.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("birthday = ");
        s.print(birthday.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("userstatus = ");
        s.print(userStatus.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("headpickey = ");
        s.print(ByteFormat.toDisplayString(headPicKey));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("verifycode = ");
        s.print(ByteFormat.toDisplayString(verifyCode));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("nobreaklogs = ");
        s.print(noBreakLogs.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("mailcode = ");
        s.print(ByteFormat.toDisplayString(mailCode));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("city = ");
        s.print(ByteFormat.toDisplayString(city));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("forbidtime = ");
        s.print(forbidTime.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("showpickey = ");
        s.print(ByteFormat.toDisplayString(showPicKey));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("chatthreshold = ");
        s.print(chatThreshold.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("ranknum = ");
        s.print(rankNum.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("islocale = ");
        s.print(isLocale.toString());
        s.println(',');

        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("inviteuid = ");
        s.print(inviteUid.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revint0 = ");
        s.print(revInt0.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revint1 = ");
        s.print(revInt1.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revint2 = ");
        s.print(revInt2.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revint3 = ");
        s.print(revInt3.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revint4 = ");
        s.print(revInt4.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revint5 = ");
        s.print(revInt5.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("channel = ");
        s.print(ByteFormat.toDisplayString(channel));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("gradeinfo = ");
        s.print(ByteFormat.toDisplayString(gradeInfo));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("voicedesckey = ");
        s.print(ByteFormat.toDisplayString(voiceDescKey));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("authpickey = ");
        s.print(ByteFormat.toDisplayString(authPicKey));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("phonepwd = ");
        s.print(ByteFormat.toDisplayString(phonePwd));
        s.println(',');

        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("firstrechargeinfo = ");
        s.print(ByteFormat.toDisplayString(firstRechargeInfo));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("chatthreshholdgift = ");
        s.print(ByteFormat.toDisplayString(chatThreshholdGift));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revstr8 = ");
        s.print(ByteFormat.toDisplayString(revStr8));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revstr9 = ");
        s.print(ByteFormat.toDisplayString(revStr9));
        s.println(',');

        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revstr10 = ");
        s.print(ByteFormat.toDisplayString(revStr10));
        // revstr10 still ends with a comma because wealth and charm follow it.
        s.println(',');

        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("wealth = ");
        s.print(wealth.toString());
        s.println(',');

        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("charm = ");
        s.print(charm.toString());
        // charm ends its line with a bare newline, the only field without a trailing comma.
        s.println();
        
        // The closing brace sits at indent spaces with no newline, so a caller nesting this block
        // controls what follows it.
        for ( int i = 0; i < indent; i++)
            s.print(' ');
        s.print('}');
    }
    
    @Override
    public String toString()
    {
        // dump runs at indent 0 into memory, and close flushes the PrintStream before the bytes
        // become a String in the platform default charset.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        this.dump(ps);
        ps.close();
        return bos.toString();
    }
}

/*
 * Carries one gift record of seventeen wire elements: ten INTEGERs, six OCTET STRINGs and one
 * nested GiftMessage in third place, kept in one fixed order inside a SEQUENCE. decode and encode
 * walk the fields in that same order, so the two methods and the peer must agree on it. dump
 * prints the fields as labelled, indented lines and toString captures that text.
 * GiftRecordSequenceOf builds, encodes and prints lists of these records.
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
 * Fields are public and stay null until decode or a caller assigns them. giftDeal alone starts out
 * as an object.
 */
public class GiftRecord
{
    public BigInteger id;

    public BigInteger createTime;

    /**
     * Created up front because decode fills this existing GiftMessage in place rather than making
     * a new one. Setting it to null makes decode, encode and dump throw NullPointerException.
     */
    public GiftMessage giftDeal = new GiftMessage();

    public BigInteger act;

    public BigInteger numType;

    public BigInteger fromNum;

    public BigInteger toNum;

    /**
     * log and resultBy are raw bytes carried as OCTET STRINGs, and dump shows them through
     * ByteFormat.toDisplayString.
     */
    public byte[] log;

    public byte[] resultBy;

    public BigInteger revInt0;

    public BigInteger revInt1;

    public BigInteger revInt2;

    public BigInteger revInt3;

    public byte[] revStr0;

    public byte[] revStr1;

    public byte[] revStr2;

    public byte[] revStr3;

    
    public void decode(AsnDecoder decoder) throws AsnException
    {
        // Each read takes the next element, so this order is the wire order. Moving or dropping
        // one read misaligns every later field.
        int seqDecodeLen = decoder.beginSequence();        
        id = decoder.readInteger();
        createTime = decoder.readInteger();
        // The nested message reads from the same decoder between createTime and act, so it
        // consumes its own elements before act is read.
        giftDeal.decode(decoder);
        act = decoder.readInteger();
        numType = decoder.readInteger();
        fromNum = decoder.readInteger();
        toNum = decoder.readInteger();
        log = decoder.readOctetString();
        resultBy = decoder.readOctetString();
        revInt0 = decoder.readInteger();
        revInt1 = decoder.readInteger();
        revInt2 = decoder.readInteger();
        revInt3 = decoder.readInteger();
        revStr0 = decoder.readOctetString();
        revStr1 = decoder.readOctetString();
        revStr2 = decoder.readOctetString();
        revStr3 = decoder.readOctetString();
        // The boolean endSequence returns is not used here; the fixed number of reads decides
        // where the record ends.
        decoder.endSequence(seqDecodeLen);
    }
    
    public void encode(AsnEncoder encoder) throws AsnException
    {
        // Writes in exactly the order decode reads, so a record encoded here decodes back into the
        // same fields. The value from beginSequence closes the sequence at endSequence.
        int seqEncodeLen = encoder.beginSequence();                
        encoder.writeInteger(id);
        encoder.writeInteger(createTime);
        giftDeal.encode(encoder);
        encoder.writeInteger(act);
        encoder.writeInteger(numType);
        encoder.writeInteger(fromNum);
        encoder.writeInteger(toNum);
        encoder.writeOctetString(log);
        encoder.writeOctetString(resultBy);
        encoder.writeInteger(revInt0);
        encoder.writeInteger(revInt1);
        encoder.writeInteger(revInt2);
        encoder.writeInteger(revInt3);
        encoder.writeOctetString(revStr0);
        encoder.writeOctetString(revStr1);
        encoder.writeOctetString(revStr2);
        encoder.writeOctetString(revStr3);        
        encoder.endSequence(seqEncodeLen);
    }
    
    public void dump(PrintStream s)
    {
        dump(s, 0);
    }
    
    /**
     * Every BigInteger field must be non-null here, because toString on null throws
     * NullPointerException. Byte fields are printed through ByteFormat.toDisplayString. Labels
     * are fixed lowercase text, not taken from field names.
     */
    public void dump(PrintStream s, int indent) 
    {
        // The closing brace ends at indent spaces with no newline, so the caller adds what
        // follows. GiftRecordSequenceOf adds a comma or a newline there.
        s.println("{ -- SEQUENCE --");
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("id = ");
        s.print(id.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("createtime = ");
        s.print(createTime.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("giftdeal = ");
        // The nested message prints through its print method at indent + 2, one level deeper than
        // this record's fields.
        giftDeal.print(s, indent + 2);
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("act = ");
        s.print(act.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("numtype = ");
        s.print(numType.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("fromnum = ");
        s.print(fromNum.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("tonum = ");
        s.print(toNum.toString());
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("log = ");
        s.print(ByteFormat.toDisplayString(log));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("resultby = ");
        s.print(ByteFormat.toDisplayString(resultBy));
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
        s.print("revstr0 = ");
        s.print(ByteFormat.toDisplayString(revStr0));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revstr1 = ");
        s.print(ByteFormat.toDisplayString(revStr1));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revstr2 = ");
        s.print(ByteFormat.toDisplayString(revStr2));
        s.println(',');
        
        for ( int i = 0; i < indent + 2; i++)
            s.print(' ');
        s.print("revstr3 = ");
        s.print(ByteFormat.toDisplayString(revStr3));        
        // The last field ends with a bare newline instead of a comma, so the block has no trailing
        // separator.
        s.println();
        
        for ( int i = 0; i < indent; i++)
            s.print(' ');
        s.print('}');
    }
    
    @Override
    public String toString()
    {
        // close flushes the PrintStream before its bytes become a String in the platform default
        // charset.
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bos);
        this.dump(ps);
        ps.close();
        return bos.toString();
    }
}

/*
 * Reads a group record from the ASN codec into public fields. decode fills two integers, then
 * hands the nested UserInfo its own turn on the same decoder. It then reads two octet strings,
 * four integers (revint0 to revint3) and four more octet strings (revstr0 to revstr3), all in one
 * sequence. The class has no encode, so it only turns received bytes into objects. printIndented
 * renders every field, nesting the UserInfo dump two columns deeper, and toString captures that
 * output as a String.
 */
package com.valtetor.peipei.net.protocol;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnException;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.math.BigInteger;

public class GroupInfo2 {
    
    public GroupInfo2() {
        super();
    }
    
    public BigInteger createtime;
    public BigInteger groupid;
    /**
     * Created at construction so decode can fill this object in place. Replacing joinuser with
     * null would make decode and printing throw NullPointerException.
     */
    public UserInfo joinuser = new UserInfo();
    public byte[] introduce;
    public byte[] secret;
    public BigInteger revint0;
    public BigInteger revint1;
    public BigInteger revint2;
    public BigInteger revint3;
    public byte[] revstr0;
    public byte[] revstr1;
    public byte[] revstr2;
    public byte[] revstr3;

    
    public void decode(AsnDecoder dec) throws AsnException {
        int tag_GroupInfo2 = dec.beginSequence();
        createtime = dec.readInteger();
        groupid = dec.readInteger();
        {
            // The nested record consumes its own elements from the shared decoder before introduce
            // is read. Reordering this call would shift every later field onto the wrong element.
            joinuser.decode(dec);
        }
        introduce = dec.readOctetString();
        secret = dec.readOctetString();
        revint0 = dec.readInteger();
        revint1 = dec.readInteger();
        revint2 = dec.readInteger();
        revint3 = dec.readInteger();
        revstr0 = dec.readOctetString();
        revstr1 = dec.readOctetString();
        revstr2 = dec.readOctetString();
        revstr3 = dec.readOctetString();
        dec.endSequence(tag_GroupInfo2);
    }
    
    public void print(PrintStream ps) {
        printIndented(ps, 0);
    }
    
    /**
     * Every field is dereferenced here, so all of them must be non-null. Calling this right after
     * construction, before decode, throws at createtime.
     */
    public void printIndented(PrintStream ps, int indent) {
        int j;
        ps.println("{ -- SEQUENCE --");

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("createtime = ");
        ps.print(createtime.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("groupid = ");
        ps.print(groupid.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("joinuser = ");
        // The nested dump gets indent+2 so its fields sit two columns deeper than this block's
        // fields. It leaves its closing brace without a newline, which lets the comma on the next
        // line follow it directly. Example: at indent 0, joinuser's fields print at four spaces
        // and its brace at two.
        joinuser.dump(ps, indent + 2);
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("introduce = ");
        // Byte arrays go through ByteFormat.format. PrintStream has no print overload for byte[],
        // so printing one directly would show the array's type and identity hash rather than its
        // contents.
        ps.print(com.asn.util.ByteFormat.format(introduce));
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("secret = ");
        ps.print(com.asn.util.ByteFormat.format(secret));
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("revint0 = ");
        ps.print(revint0.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("revint1 = ");
        ps.print(revint1.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("revint2 = ");
        ps.print(revint2.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("revint3 = ");
        ps.print(revint3.toString());
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("revstr0 = ");
        ps.print(com.asn.util.ByteFormat.format(revstr0));
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("revstr1 = ");
        ps.print(com.asn.util.ByteFormat.format(revstr1));
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("revstr2 = ");
        ps.print(com.asn.util.ByteFormat.format(revstr2));
        ps.println(',');

        for (j = 0; j < indent + 2; j++)
            ps.print(' ');
        ps.print("revstr3 = ");
        ps.print(com.asn.util.ByteFormat.format(revstr3));
        ps.println();

        for (j = 0; j < indent; j++)
            ps.print(' ');
        ps.print('}');
    }
    
    @Override
    public String toString() {
        // print writes into an in-memory buffer, and the stream is closed to flush it before the
        // bytes are turned into a String with the platform default charset.
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        PrintStream ps = new PrintStream(bao);
        print(ps);
        ps.close();
        return bao.toString();
    }

}

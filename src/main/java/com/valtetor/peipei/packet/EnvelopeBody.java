/*
 * Models a choice with one alternative, a Command wrapped in an explicit tag, keeping the tag that
 * was read in tag and switching on it in decode, encode and print.
 */
package com.valtetor.peipei.packet;

import com.valtetor.peipei.net.protocol.Command;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

public class EnvelopeBody {
	public int tag;
	// context-specific choice tag 28000
	int[] tags={(int)0x80006d60L,};
	public Command payload=null;

	public void decode(com.asn.codec.AsnDecoder bd) throws com.asn.codec.AsnException {
		// If the tag read matches no case below, nothing more is read and payload keeps its
		// previous value, null on a fresh object.
		tag=bd.readChoiceTag(tags);
		{
			int i0;
			switch(tag) {
			case (int)0x80006d60L:
				payload=new Command();
				i0=bd.beginExplicitTag(com.asn.codec.AsnDecoder.makeTag(2,(int)0x00006d60));
				payload.readFrom(bd);
				bd.end(i0);
				break;
			}
		}
	}

	public void encode(com.asn.codec.AsnEncoder be) throws com.asn.codec.AsnException {
		// tag must already hold the listed tag and payload must be non-null, since
		// payload.writeField is called on it.
		be.writeChoiceTag(tag,tags);
		{
			int i0;
			switch(tag) {
			case (int)0x80006d60L:
				i0=be.beginExplicitTag(com.asn.codec.AsnEncoder.makeTag(2,(int)0x00006d60));
				payload.writeField(be);
				be.end(i0);
				break;
			}
		}
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- CHOICE --");
		int i2;
		// For an unlisted tag only the opening and closing braces are printed.
		switch(tag) {
		case (int)0x80006d60L:
			for(i2=0;i2<indent+2;i2++) {
				ps.print(' ');
			}
			payload.print(ps,indent+2);
			break;
		}
		for(i2=0;i2<indent;i2++) {
			ps.print(' ');
		}
		ps.print("}");
	}

	@Override
	public String toString() {
		ByteArrayOutputStream baos=new ByteArrayOutputStream();
		PrintStream ps=new PrintStream(baos);
		print(ps);
		ps.close();
		return baos.toString();
	}
}

package com.valtetor.peipei.net.protocol;

import com.coder.ber.BerDecoder;
import com.coder.ber.BerEncoder;
import com.coder.ber.BerException;
import com.coder.util.ByteFormatter;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * One-field BER SEQUENCE holding a single OCTET STRING.
 */
public class GuessingStrid {
	public byte[] guessingStrid;

	public void decode(BerDecoder is) throws BerException {
		int l = is.beginSequence();
		this.guessingStrid = is.decodeOctetString();
		is.isEnd(l);
	}

	public void encode(BerEncoder os) throws BerException {
		int l = os.beginSequence();
		os.encodeOctetString(guessingStrid);
		os.end(l);
	}

	public void print(PrintStream ps) {
		printIndented(ps, 0);
	}

	/**
	 * The header line takes no indent because the caller prints it. The closing brace gets no
	 * newline, so an enclosing list can add a comma after it.
	 */
	public void printIndented(PrintStream ps, int indent) {
		ps.println("{ -- SEQUENCE --");
		for (int i = 0; i < indent + 2; i++) {
			ps.print(' ');
		}
		ps.print("guessingstrid = ");
		ps.print(ByteFormatter.format(this.guessingStrid));
		ps.println();
		for (int i = 0; i < indent; i++) {
			ps.print(' ');
		}
		ps.print('}');
	}

	@Override
	public String toString() {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		PrintStream ps = new PrintStream(bs);
		this.print(ps);
		ps.close();
		return bs.toString();
	}
}

/*
 * Round-trips a ConfListResult holding a nested list of ListEntry through AsnEncoder and
 * AsnDecoder, and checks the text of toString. It also checks that truncated, altered or empty
 * bytes make readFrom throw AsnException.
 */
package com.valtetor.peipei.net.protocol;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.asn.codec.AsnDecoder;
import com.asn.codec.AsnEncoder;
import com.asn.codec.AsnException;

import java.math.BigInteger;
import java.util.Arrays;

import org.junit.Test;

public class CodecTest {
	private static ListEntry entry(String item, long value) {
		ListEntry e = new ListEntry();
		e.confItem = item.getBytes();
		// 300 bytes is over 127, so in BER this field's length takes the long form.
		e.confValue = new byte[300];
		e.revInt0 = BigInteger.valueOf(value);
		// A negative value checks that signed integers round-trip: entry 128 carries -128.
		e.revInt1 = BigInteger.valueOf(-value);
		e.revStr0 = new byte[0];
		e.revStr1 = new byte[] {1};
		return e;
	}

	private static byte[] encode(ConfListResult result) {
		AsnEncoder encoder = new AsnEncoder();
		result.writeTo(encoder);
		return encoder.toByteArray();
	}

	private static byte[] sample() {
		ConfListResult result = new ConfListResult();
		result.retCode = BigInteger.ZERO;
		result.retMsg = "ok".getBytes();
		result.confVer = BigInteger.valueOf(70000);
		result.confList.addElement(entry("key", 1));
		result.confList.addElement(entry("voice", 128));
		return encode(result);
	}

	@Test
	public void nestedListRoundTripsAndPrints() {
		byte[] bytes = sample();
		ConfListResult decoded = new ConfListResult();
		decoded.readFrom(new AsnDecoder(bytes));

		assertEquals(2, decoded.confList.size());
		ListEntry second = (ListEntry) decoded.confList.elementAt(1);
		assertEquals("voice", new String(second.confItem));
		assertEquals(BigInteger.valueOf(-128), second.revInt1);
		assertEquals(300, second.confValue.length);
		assertEquals(BigInteger.valueOf(70000), decoded.confVer);
		// Re-encoding gives identical bytes, so decoding lost nothing.
		assertArrayEquals(bytes, encode(decoded));

		String text = decoded.toString();
		// Byte strings print as hex in 'xx'H form: "ok" prints as 6F6B.
		assertTrue(text, text.startsWith("{ -- SEQUENCE --\n  retcode = 0,\n  retmsg = '6F6B'H,\n  confver = 70000,"));
		assertTrue(text, text.contains("confitem = '6B6579'H,"));
	}

	@Test
	public void malformedInputEndsInCodecException() {
		byte[] bytes = sample();
		byte[] indefinite = bytes.clone();
		// 0x80 as the first length byte is the BER indefinite-length form.
		indefinite[1] = (byte) 0x80;
		byte[] wrongTag = bytes.clone();
		// 0x31 is the universal SET tag, not the SEQUENCE tag.
		wrongTag[0] = 0x31;
		// Four bad inputs: one byte short, indefinite length, wrong tag and empty.
		for (byte[] bad : Arrays.asList(Arrays.copyOf(bytes, bytes.length - 1), indefinite, wrongTag, new byte[0])) {
			try {
				new ConfListResult().readFrom(new AsnDecoder(bad));
				fail("decoded " + Arrays.toString(bad));
			} catch (AsnException expected) {
			}
		}
	}
}

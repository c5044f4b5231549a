/*
 * Replacement for the outside ASN.1 BER runtime: the octet-string formatter that the wire classes'
 * print methods use. An OCTET STRING is printed as hex in ASN.1 value notation, 'CAFE'H.
 */
package com.asn.util;

public class ByteFormat {
	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	public static String format(byte[] bytes) {
		StringBuilder sb = new StringBuilder(bytes.length * 2 + 3).append('\'');
		for (byte b : bytes) {
			sb.append(DIGITS[(b >> 4) & 0xf]).append(DIGITS[b & 0xf]);
		}
		return sb.append("'H").toString();
	}

	public static String toDisplayString(byte[] bytes) { return format(bytes); }

	public static String toPrintable(byte[] bytes) { return format(bytes); }

	public static String formatOctets(byte[] bytes) { return format(bytes); }

	public static String toText(byte[] bytes) { return format(bytes); }

	public static String toHexString(byte[] bytes) { return format(bytes); }

	public static String bytes2hex(byte[] bytes) { return format(bytes); }
}

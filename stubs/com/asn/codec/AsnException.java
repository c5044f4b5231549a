/*
 * Replacement for the outside ASN.1 BER runtime that the wire classes are written against (the
 * library itself can't be had). The one exception the codec throws: malformed, truncated or
 * unexpected input, or a value the encoder can't write.
 */
package com.asn.codec;

public class AsnException extends RuntimeException {
	public AsnException(String message) {
		super(message);
	}
}

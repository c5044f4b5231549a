package com.valtetor.peipei.util;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * The credential helpers of the login requests: MD5 digest, HMAC-MD5, DES and byte joining.
 * A failure gives null.
 */
public class CryptoUtil {

	public static byte[] hash(byte[] data) {
		try {
			return MessageDigest.getInstance("MD5").digest(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** HMAC-MD5 of data under key. */
	public static byte[] encrypt(byte[] data, byte[] key) {
		try {
			Mac mac = Mac.getInstance("HmacMD5");
			mac.init(new SecretKeySpec(key, "HmacMD5"));
			return mac.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/** DES (ECB, PKCS5 padding) of data under the first 8 bytes of key, zero-filled if shorter. */
	public static byte[] encryptDes(byte[] data, byte[] key) {
		try {
			// Padded to at least 8 bytes. For example, a 5-byte key becomes those 5 bytes plus 3
			// zeros. A longer key is copied whole, and DESKeySpec uses only its first 8 bytes.
			byte[] k = new byte[Math.max(8, key.length)];
			// A null key throws inside the try, so it also gives null.
			System.arraycopy(key, 0, k, 0, key.length);
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES").generateSecret(new DESKeySpec(k)));
			return cipher.doFinal(data);
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	public static byte[] concatBytes(byte[] first, byte[] second) {
		// A null part throws NullPointerException. Unlike the methods above, this one has no
		// catch.
		byte[] all = new byte[first.length + second.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(second, 0, all, first.length, second.length);
		return all;
	}

	public static byte[] intToBytes(int value) {
		// Big-endian, the ByteBuffer default: 1 becomes 00 00 00 01.
		return ByteBuffer.allocate(4).putInt(value).array();
	}
}

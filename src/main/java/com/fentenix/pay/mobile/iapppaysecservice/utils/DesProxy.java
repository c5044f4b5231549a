/*
 * DES in ECB mode with PKCS5 padding, used for local cache data and for caller-supplied keys, plus
 * SHA1withRSA signing. For cache data, keySeq selects one key from a fixed table. Every method
 * returns Base64 text without line breaks, and any exception is logged and turned into null.
 * KeyInfo makes random 8-hex-digit session keys numbered by a process-wide counter.
 */
package com.fentenix.pay.mobile.iapppaysecservice.utils;

import android.util.Base64;

import java.math.BigInteger;
import java.security.KeyFactory;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.spec.RSAPrivateKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * DES 加解密: 本地缓存用按 keySeq 选取的本地密钥, 会话数据用初始化时生成的会话密钥。
 * 密文为 Base64 文本; 解密失败返回 null。
 * 支付结果的签名用应用的 RSA 私钥(私钥指数 privateKey 与模数 moduleKey, 十进制)
 */
public class DesProxy {
	// 本地缓存密钥表, 只用于本机缓存文件
	private static final String[] LOCAL_KEYS = {"cAcHe0k1", "cAcHe2k3", "cAcHe4k5", "cAcHe6k7"};
	private static final int KEY_VERSION = 1;
	private static final SecureRandom random = new SecureRandom();
	private static int keyCount = 0;

	public static int newKeySeq() {
		// Returns 0 to 3, always a valid keySeq for the table methods below.
		return random.nextInt(LOCAL_KEYS.length);
	}

	public static int getKeyVersion() {
		return KEY_VERSION;
	}

	public static String encrypt(String data, int keySeq) {
		// An out-of-range sequence number returns null instead of throwing.
		if (keySeq < 0 || keySeq >= LOCAL_KEYS.length)
			return null;
		return encrypt(data, LOCAL_KEYS[keySeq]);
	}

	public static String decrypt(String data, int keySeq) {
		if (keySeq < 0 || keySeq >= LOCAL_KEYS.length)
			return null;
		return decrypt(data, LOCAL_KEYS[keySeq]);
	}

	public static String encrypt(String data, String key) {
		try {
			return Base64.encodeToString(cipher(Cipher.ENCRYPT_MODE, key).doFinal(data.getBytes("UTF-8")), Base64.NO_WRAP);
		} catch (Exception e) {
			Logger.log("DesProxy", "encrypt()", e.toString());
			return null;
		}
	}

	public static String decrypt(String data, String key) {
		try {
			return new String(cipher(Cipher.DECRYPT_MODE, key).doFinal(Base64.decode(data, Base64.NO_WRAP)), "UTF-8");
		} catch (Exception e) {
			Logger.log("DesProxy", "decrypt()", e.toString());
			return null;
		}
	}

	/**
	 * Produces a signature, not ciphertext: SHA1withRSA over the UTF-8 bytes of data.
	 */
	public static String encrypt(String data, String privateKey, String moduleKey) {
		try {
			// Both strings are parsed as decimal; the spec takes the modulus first, then the
			// private exponent.
			RSAPrivateKeySpec spec = new RSAPrivateKeySpec(new BigInteger(moduleKey), new BigInteger(privateKey));
			Signature signature = Signature.getInstance("SHA1withRSA");
			signature.initSign(KeyFactory.getInstance("RSA").generatePrivate(spec));
			signature.update(data.getBytes("UTF-8"));
			return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
		} catch (Exception e) {
			Logger.log("DesProxy", "encrypt()", e.toString());
			return null;
		}
	}

	private static Cipher cipher(int mode, String key) throws Exception {
		Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
		// Only the first 8 UTF-8 bytes of key form the DES key; a shorter key throws here, and the
		// public method then returns null.
		cipher.init(mode, new SecretKeySpec(key.getBytes("UTF-8"), 0, 8, "DES"));
		return cipher;
	}

	/**
	 * 初始化时生成的会话密钥及其序号
	 */
	public static class KeyInfo {
		private String key;
		private int keyIndex;

		public KeyInfo() {
			StringBuilder sb = new StringBuilder();
			for (int i = 0; i < 8; i++) {
				// Each pass appends one hex digit from 0 to f, giving 8 characters, the 8 bytes a
				// DES key needs.
				sb.append(Integer.toHexString(random.nextInt(16)));
			}
			key = sb.toString();
			// Pre-increment makes the first index 1; the counter is shared by all instances, so
			// indices only grow during the process.
			keyIndex = ++keyCount;
		}

		public String getKey() {
			return key;
		}

		public int getKeyIndex() {
			return keyIndex;
		}
	}
}

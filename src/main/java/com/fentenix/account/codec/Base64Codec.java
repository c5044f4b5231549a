/*
 * Converts text to and from single-line Base64 over its UTF-8 bytes; decode reverses encode.
 */
package com.fentenix.account.codec;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/**
 * 账号缓存文件的 Base64 编码(UTF-8 文本)
 */
public class Base64Codec {

	public static String encode(String value) {
		return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
	}

	public static String decode(String value) {
		return new String(Base64.decode(value, Base64.NO_WRAP), StandardCharsets.UTF_8);
	}
}

/*
 * isEmpty treats null and a zero-length string alike, so orDefault(null, "x") gives "x", while " "
 * is kept as it is.
 */
package com.fentenix.pay.mobile.iapppaysecservice.utils;

/**
 * 字符串工具
 */
public class StringUtils {

	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}

	public static String orDefault(String value, String def) {
		return isEmpty(value) ? def : value;
	}
}

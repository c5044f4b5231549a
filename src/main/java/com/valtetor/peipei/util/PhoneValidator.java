package com.valtetor.peipei.util;

import java.util.regex.Pattern;

/**
 * Checks a mainland mobile number: 11 digits starting with 1.
 */
public class PhoneValidator {

	/**
	 * e.g. 12345678901 passes; a +86 prefix, spaces or dashes fail.
	 */
	private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");

	public static boolean isValid(String phone) {
		return phone != null && MOBILE.matcher(phone).matches();
	}
}

package com.valtetor.peipei.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts shown on screen.
 */
public class DateUtil {

	/** The day of a time in milliseconds, as yyyy-MM-dd. */
	public static String formatDate(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
	}

	/** True when day (as formatDate gives it) is not today, or there is none. */
	public static boolean isNewDay(String day) {
		return day == null || !day.equals(formatDate(System.currentTimeMillis()));
	}
}

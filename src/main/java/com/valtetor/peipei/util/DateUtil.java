package com.valtetor.peipei.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts shown on screen.
 */
public class DateUtil {

	/** A day written as yyyyMMdd, in seconds since 1970; 0 when it doesn't parse. */
	public static long parseDate(String text) {
		try {
			// Gives midnight of that day in the device's time zone. A null text throws
			// NullPointerException, which is not caught.
			return new SimpleDateFormat("yyyyMMdd", Locale.getDefault()).parse(text).getTime() / 1000;
		} catch (java.text.ParseException e) {
			return 0;
		}
	}

	/** A message's time in milliseconds: the hour and minute when it is of today, else its day. */
	public static String formatMessageTime(long millis) {
		// Days are compared as yyyy-MM-dd texts in local time, so a message from late yesterday
		// shows its date, not its hour.
		boolean today = formatDate(millis).equals(formatDate(System.currentTimeMillis()));
		return new SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
	}

	/** The day of a time in milliseconds, as yyyy-MM-dd. */
	public static String formatDate(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
	}

	/** True when day (as formatDate gives it) is not today, or there is none. */
	public static boolean isNewDay(String day) {
		// The day is compared with today's date in local time, in the form formatDate produces.
		return day == null || !day.equals(formatDate(System.currentTimeMillis()));
	}
}

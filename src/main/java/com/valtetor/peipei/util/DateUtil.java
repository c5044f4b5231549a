package com.valtetor.peipei.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts shown on screen.
 */
public class DateUtil {

	/** A message's time in milliseconds: the hour and minute when it is of today, else its day. */
	public static String formatMessageTime(long millis) {
		boolean today = formatDate(millis).equals(formatDate(System.currentTimeMillis()));
		return new SimpleDateFormat(today ? "HH:mm" : "yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
	}

	/** The day of a time in milliseconds, as yyyy-MM-dd. */
	public static String formatDate(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date(millis));
	}
}

/*
 * Each static method only forwards its code and the map's string form to Logger.log under the
 * "StatsReporter" tag; reset logs an empty message.
 */
package com.fentenix.pay.mobile.iapppaysecservice.utils;

import java.util.Map;

/**
 * 统计上报: 只写本地日志, 不发往网络
 */
public class StatsReporter {

	public static void report(String code, Map map) {
		Logger.log("StatsReporter", "report()", code + " " + map);
	}

	public static void onEvent(String code, Map map) {
		Logger.log("StatsReporter", "onEvent()", code + " " + map);
	}

	public static void reset() {
		Logger.log("StatsReporter", "reset()", "");
	}
}

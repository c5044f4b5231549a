package com.valtetor.peipei.view.countdown;

import java.util.HashMap;
import java.util.Map;

/** The running burn countdowns by message key, so that a recycled row finds its timer again. */
public class CountDownManager {

	private static CountDownManager instance;
	/**
	 * getTimerMap returns this map itself, so every caller adds and removes holders in one shared
	 * HashMap.
	 */
	private final Map<String, CountDownHolder> timerMap = new HashMap<String, CountDownHolder>();

	/**
	 * synchronized keeps two threads from each creating an instance on the first call.
	 */
	public static synchronized CountDownManager getInstance() {
		if (instance == null) {
			instance = new CountDownManager();
		}
		return instance;
	}

	public Map<String, CountDownHolder> getTimerMap() {
		return timerMap;
	}
}

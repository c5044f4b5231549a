package com.valtetor.peipei.view.countdown;

import android.os.CountDownTimer;

/** The burn countdown of one message: its key, when it ends and the timer that runs it. */
public class CountDownHolder {

	private String key;
	private long endTime;
	private CountDownTimer timer;

	public String getKey() {
		return key;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public long getEndTime() {
		return endTime;
	}

	public void setEndTime(long endTime) {
		this.endTime = endTime;
	}

	public CountDownTimer getTimer() {
		return timer;
	}

	/**
	 * The holder only keeps the reference; starting and cancelling the timer is left to the
	 * caller.
	 */
	public void setTimer(CountDownTimer timer) {
		this.timer = timer;
	}
}

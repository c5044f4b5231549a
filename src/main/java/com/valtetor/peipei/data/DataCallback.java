package com.valtetor.peipei.data;

import android.app.Activity;
import android.os.Handler;

/**
 * The handler a model reports to: results arrive as Message.what codes on the thread that
 * created it.
 */
public class DataCallback extends Handler {

	/** the screen the results are for, when there is one */
	protected Activity activity;

	/**
	 * Binds to the calling thread's Looper, which must exist. activity stays null, so subclasses
	 * check it before use.
	 */
	public DataCallback() {
	}

	public DataCallback(Activity activity) {
		this.activity = activity;
	}
}

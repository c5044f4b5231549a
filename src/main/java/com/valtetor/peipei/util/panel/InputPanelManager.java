package com.valtetor.peipei.util.panel;

import android.content.Context;

/** The chat input's face panel pages; made once for the application. */
public class InputPanelManager {

	private static InputPanelManager instance;

	private InputPanelManager(Context context) {
	}

	public static synchronized InputPanelManager getInstance(Context context) {
		if (instance == null) {
			instance = new InputPanelManager(context.getApplicationContext());
		}
		return instance;
	}
}
